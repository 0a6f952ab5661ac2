package unnamed

// Kotlin top-level forms of mutableStateOf.
fun mutableValueOf(value: Any?): MutableState = SnapshotMutableState(value)

fun observableFlag(value: Boolean): MutableState = SnapshotMutableState(value)
