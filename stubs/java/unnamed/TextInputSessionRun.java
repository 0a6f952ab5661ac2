package unnamed;

// Stand-in for Compose's text-input session lambda (kind 2: run the collector's session).
public final class TextInputSessionRun {
    public final int kind;
    public final Object collector;
    public final Object owner;

    public TextInputSessionRun(int kind, Object collector, Object owner) {
        this.kind = kind;
        this.collector = collector;
        this.owner = owner;
    }
}
