package unnamed;

import kotlin.coroutines.Continuation;

// Kotlin's Continuation under its short name.
public interface uv extends Continuation<Object> {
}
