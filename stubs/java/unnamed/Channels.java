package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

// kotlinx Channel(capacity) with Kotlin's default mask (bit 2: suspend on overflow, bit 4: no
// undelivered-element callback).
public final class Channels {
    public static MutableChannel Channel(int capacity, int mask, Object onUndeliveredElement) {
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        Function1 onUndelivered = (mask & 4) != 0 ? null : (Function1) onUndeliveredElement;
        return new MutableChannel(ChannelKt.Channel(capacity, overflow, onUndelivered));
    }
}
