package unnamed;

// Stand-in for Compose's legacy text-input session owner; b() tells whether it may start a session.
public interface ru0 {
    boolean b();
}
