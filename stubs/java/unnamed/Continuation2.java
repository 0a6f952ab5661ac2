package unnamed;

import kotlin.coroutines.Continuation;

// Kotlin's Continuation under another name.
public interface Continuation2 extends Continuation<Object> {
}
