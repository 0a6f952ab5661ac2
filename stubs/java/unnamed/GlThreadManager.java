package unnamed;

// Stand-in for MapLibre's GL thread manager: the lock of a render thread, told when it exits.
public final class GlThreadManager {
    public synchronized void threadExiting(GlRenderThread thread) {
        thread.exited = true;
        notifyAll();
    }
}
