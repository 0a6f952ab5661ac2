package unnamed;

// Stand-in for androidx ActivityResultContract.SynchronousResult: a result known without launching.
public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
