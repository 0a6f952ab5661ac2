/*
 * Node holding a mutable timestamp and a next link; subclasses define how it is copied at a new
 * time and linked.
 */
package unnamed;

public abstract class TimedNode {
    public long timestamp;
    public TimedNode next;

    public TimedNode(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract TimedNode copyAt(long timestamp);

    public abstract void linkNext(TimedNode next);
}
