/*
 * An edit command that marks a range of the buffer's text as the active composition. applyTo
 * clears any old composition, clamps both ends into the text, puts them in order and sets the
 * composition only when the range is not empty. equals, hashCode and toString work on the same two
 * ends.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ComposingRegionCommand implements EditCommand {
    public final int end;
    public final int start;

    public ComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        boolean hasComposition;
        int compositionStart;
        int compositionEnd;
        int length;
        // A compositionStart of -1 means no composition. An existing one is cleared first, even
        // when the new range turns out empty.
        hasComposition = buffer.compositionStart != -1;
        PartialGapBuffer text = buffer.gapBuffer;
        if (hasComposition) {
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }
        compositionStart = start;
        int length2 = text.length();
        // Clamping into 0..length moves out-of-range ends to the text edges: with length 5, start
        // 8 and end 2 become 5 and 2, and the composition is then set to 2..5.
        compositionStart = RangesKt.coerceIn(compositionStart, 0, length2);
        compositionEnd = end;
        length = text.length();
        compositionEnd = RangesKt.coerceIn(compositionEnd, 0, length);
        // Clamping can make distinct ends equal, e.g. start 7 and end 9 with length 5 both become
        // 5, so no composition is set.
        if (compositionStart != compositionEnd) {

            if (compositionStart < compositionEnd) {
                buffer.setComposition(compositionStart, compositionEnd);
            } else {
                buffer.setComposition(compositionEnd, compositionStart);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ComposingRegionCommand)) {
            return false;
        }

        ComposingRegionCommand composing = (ComposingRegionCommand) obj;
        if (start != composing.start) {
            return false;
        }

        return end == composing.end;
    }

    @Override
    public final int hashCode() {
        // This is 31 * start + end, e.g. start 2 and end 5 give 67; it uses the same two fields
        // that equals compares.
        return end + (start * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetComposingRegionCommand(start=");
        sb.append(start);
        sb.append(", end=");
        return HashUtil.appendAndBuild(sb, end, ')');
    }
}
