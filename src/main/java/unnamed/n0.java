package unnamed;

/**
 * Compare-and-set on p0 fields done under the future's monitor. Each one compares by identity and
 * returns false, leaving the field as it was, on a mismatch.
 */
public final class n0 extends mj2 {
    @Override
    public final void d0(o0 waiter, o0 next) {
        // Plain writes with no lock, unlike the compare-and-set methods below.
        waiter.b = next;
    }

    @Override
    public final void e0(o0 waiter, Thread thread) {
        waiter.a = thread;
    }

    @Override
    public final boolean u(p0 future, l0 expect) {
        l0 update = l0.b;
        synchronized (future) {
            if (future.g != expect) {
                return false;
            }
            future.g = update;
            return true;
        }
    }

    @Override
    public final boolean v(p0 future, Object expect, Object update) {
        synchronized (future) {
            if (future.f != expect) {
                return false;
            }
            future.f = update;
            return true;
        }
    }

    @Override
    public final boolean w(p0 future, o0 expect, o0 update) {
        synchronized (future) {
            if (future.h != expect) {
                return false;
            }
            future.h = update;
            return true;
        }
    }
}
