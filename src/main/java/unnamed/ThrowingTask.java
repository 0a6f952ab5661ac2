package unnamed;

/**
 * j always ends by throwing: og0 if the callback returns normally, otherwise whatever the callback
 * threw, rethrown without wrapping.
 */
public final class ThrowingTask extends h31 {
    public final g71 callback;

    public ThrowingTask(g71 callback) {
        this.callback = callback;
    }

    @Override
    public final void j() {
        try {
            this.callback.c();
            throw new og0();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
