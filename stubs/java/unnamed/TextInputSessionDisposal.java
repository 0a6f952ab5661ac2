package unnamed;

// Stand-in for Compose's text-input session lambda (kind 4: the session's disposal).
public final class TextInputSessionDisposal {
    public final Object owner;
    public final Object continuation;
    public final int kind;

    public TextInputSessionDisposal(Object owner, Object continuation, int kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }
}
