package unnamed;

/**
 * run always ends by throwing: UnexpectedReturnException if the callback returns normally,
 * otherwise whatever the callback threw, rethrown without wrapping.
 */
public final class ThrowingTask extends RunnableTask {
    public final TaskCallback callback;

    public ThrowingTask(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.run();
            throw new UnexpectedReturnException();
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
