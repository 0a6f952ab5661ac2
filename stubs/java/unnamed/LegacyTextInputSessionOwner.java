package unnamed;

// Stand-in for Compose's legacy text-input session owner: mayStartSession tells whether it may
// start a session.
public interface LegacyTextInputSessionOwner {
    boolean mayStartSession();
}
