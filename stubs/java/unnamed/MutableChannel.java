package unnamed;

import kotlinx.coroutines.channels.Channel;

// A kotlinx Channel as the drag node holds it; trySend(value) sends without suspending and
// tells whether the channel took it.
public final class MutableChannel {
    public final Channel<Object> channel;

    public MutableChannel(Channel<Object> channel) {
        this.channel = channel;
    }

    public boolean trySend(Object value) {
        try {
            return channel.offer(value);
        } catch (RuntimeException closed) {
            return false;
        }
    }
}
