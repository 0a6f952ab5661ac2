package unnamed;

import java.util.Iterator;

public final class SuspendContinuation2 extends vv {
    public qe0 action;
    public ng1 collector;
    public Iterator iterator;
    public me0 source;
    public Object value;
    public int label;

    public SuspendContinuation2(uv continuation) {
        super(continuation);
    }

    // Stores the result, marks the call as resumed and re-enters the suspended function.
    @Override
    public final Object p(Object result) {
        this.value = result;
        // Setting the sign bit marks a resumption; the low bits still hold the state label.
        this.label |= Integer.MIN_VALUE;
        return th0.w(null, null, null, this);
    }
}
