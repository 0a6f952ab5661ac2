package unnamed;

/** A callback with a result: the clock of a search (its produce() gives the time in ms) or an action to run. */
public interface Producer {
    Object produce();
}
