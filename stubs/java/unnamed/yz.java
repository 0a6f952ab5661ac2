package unnamed;

// Stand-in for Compose's DefaultDebugIndication node: hovered (u), focused (v) and pressed (w) flags.
public final class yz {
    public boolean u;
    public boolean v;
    public boolean w;
}
