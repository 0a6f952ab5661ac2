package unnamed

// Kotlin's emptyList() under the name AppHelpers reads.
object EmptyCollections {
    @JvmField
    val LIST: List<Nothing> = emptyList()
}
