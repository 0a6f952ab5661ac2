package unnamed;

// Stand-in for Play services' TaskCompletionSource: takes one result or one error.
public class ResultSink {
    public Object result;
    public Exception error;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void setError(Exception error) {
        this.error = error;
        this.complete = true;
    }
}
