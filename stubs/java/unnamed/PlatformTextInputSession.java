package unnamed;

// Stand-in for Compose's platform text-input session.
public interface PlatformTextInputSession {
}
