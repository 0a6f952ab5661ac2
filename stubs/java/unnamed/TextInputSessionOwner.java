package unnamed;

// Stand-in for Compose's text-input session owner handed to the session launcher.
public interface TextInputSessionOwner {
}
