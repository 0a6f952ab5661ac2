package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for two small callbacks under one name: a render thread's finish-drawing task (run)
// and a frame callback given to withFrame for a FrameListener, keeping the last frame time.
public final class FrameCallback implements Runnable, Function1<Long, Object> {
    public final FrameListener listener;
    public final float durationScale;
    public long frameTimeNanos;

    public FrameCallback(FrameListener listener, float durationScale) {
        this.listener = listener;
        this.durationScale = durationScale;
    }

    @Override
    public void run() {
    }

    @Override
    public Object invoke(Long frameTimeNanos) {
        this.frameTimeNanos = frameTimeNanos;
        return kotlin.Unit.INSTANCE;
    }
}
