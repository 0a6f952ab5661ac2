package unnamed;

// Stand-in for androidx collection's iterator state: the slot index last visited.
public final class Sink {
    public int current = -1;
}
