package unnamed

// Kotlin top-level forms of mutableStateOf.
fun mutableValueOf(value: Any?): MutableValue = MutableState(value)

fun observableFlag(value: Boolean): MutableState = MutableState(value)
