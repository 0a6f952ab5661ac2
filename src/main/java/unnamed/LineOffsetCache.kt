/*
 * Keeps the last computed text offset under one integer key, and in its other form sums values a
 * DeltaConsumer reports into the same total field. computeOffset derives the key and returns total
 * on a hit. On a miss it asks the TextLayoutHelper, and it stores the result only for
 * left-to-right text.
 */
package unnamed

class LineOffsetCache private constructor(val source: Any, var cachedKey: Int) {
    var total = 0f

    /**
     * -1 matches no key built from a non-negative index.
     */
    constructor(source: TextLayoutHelper) : this(source, -1)

    constructor(lineIndex: Int, source: DeltaConsumer) : this(source, lineIndex)

    fun computeOffset(lineIndex: Int, useCurrentLine: Boolean, isLtr: Boolean, useLeadingEdge: Boolean): Float {
        val source = source as TextLayoutHelper
        val isBoundary = if (useCurrentLine) {
            val adjusted = ModifierUtilsKt.lineForOffset(
                source.layout,
                lineIndex, useCurrentLine
            )
            val start = source.layout.getLineStart(adjusted)
            val end = source.lineEnd(adjusted)
            lineIndex == start || lineIndex == end
        } else false

        // Four cache slots per offset: edge choice combined with whether the offset sits on a line boundary.
        val offset = lineIndex * 4 + when {
            useLeadingEdge -> if (isBoundary) 0 else 1
            isBoundary -> 2
            else -> 3
        }

        if (cachedKey == offset) {
            return total
        } else {
            val result = if (useLeadingEdge) source.primaryOffset(lineIndex, useCurrentLine) else source.secondaryOffset(lineIndex, useCurrentLine)
            if (isLtr) {
                cachedKey = offset
                total = result
            }
            return result
        }
    }

    suspend fun accumulate(accumulator: Float) {
        val source = source as DeltaConsumer
        val result = source.consume(accumulator)
        total += result
    }
}
