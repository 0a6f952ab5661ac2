package unnamed

// Stand-in for Compose's State as a Kotlin interface, so Kotlin classes can override `value`.
interface ObservableValue {
    val value: Any?
}
