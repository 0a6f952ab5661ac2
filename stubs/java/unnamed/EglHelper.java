package unnamed;

import java.lang.ref.WeakReference;

// Stand-in for MapLibre's EGL helper. No EGL is available here: start fails, which makes a render
// thread leave its loop, and no surface is ever made.
public final class EglHelper {
    public Object egl;
    public Object display;
    public Object surface;
    public Object context;
    public final Object viewRef;

    public EglHelper(WeakReference viewRef) {
        this.viewRef = viewRef;
    }

    public void start() {
        throw new IllegalStateException("EGL is not available");
    }

    public boolean createSurface() {
        return false;
    }

    public void destroySurface() {
    }
}
