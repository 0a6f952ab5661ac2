package unnamed;

// Stand-in for Compose's PointerInputChange: pointer id (address), pressed flag, packed position,
// uptime in ms and pointer type.
public interface ResultItem {
    long getAddress();

    boolean getFlag();

    long getPosition();

    long getTime();

    int getType();

    // Whether the change was already consumed
    boolean isEmpty();

    // Consumes the change
    void update();

    void consume();
}
