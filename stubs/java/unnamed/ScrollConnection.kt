package unnamed

// Stand-in for Compose's NestedScrollConnection: pre-scroll of a packed offset (source = int) and
// suspend pre-fling of a packed velocity.
interface ScrollConnection {
    fun compute(available: Long, consumed: Long, source: Int): Long

    suspend fun fetch(consumed: Long, available: Long): PackedVelocity
}
