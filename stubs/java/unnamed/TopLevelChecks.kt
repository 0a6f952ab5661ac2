package unnamed

import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/** kotlinx CoroutineContext.isActive: the context's job (if any) is still active. */
fun isContextActive(context: CoroutineContext): Boolean = context.isActive

/** An index outside a list's bounds. */
fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

/** Gson's refusal of a type it cannot build an instance for. */
fun failInvalidType(message: String, type: Type): Nothing = throw IllegalArgumentException(message + type)
