package unnamed

/** Yields the element of every occupied slot in the owner's table, storing the slot index in [source] first. */
class SlotScanner(
  private val owner: HeapFunction,
  private val source: Sink,
) {
	suspend fun SequenceScope<Any?>.scan() {
    val words = owner.table.metadata
    val lastWord = words.size - 2
    for (wordIndex in 0..lastWord) {
        var word = words[wordIndex]
        // Skip words whose eight slots are all empty or deleted.
        if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
            // Every word scans eight slots except the one at lastWord, which scans seven: 8 - 1 =
            // 7.
            val count = 8 - ((wordIndex - lastWord).inv() ushr 31)
            for (byteIndex in 0 until count) {
                // A clear high bit in the low byte marks an occupied slot.
                if ((word and 0xffL) < 128L) {
                    val index = (wordIndex shl 3) + byteIndex
                    source.current = index
                    yield(owner.table.elements[index])
                }
                word = word shr 8
            }
            // Only the word at lastWord scans fewer than eight slots, so this ends the scan.
            if (count != 8) return
        }
    }
	}
}
