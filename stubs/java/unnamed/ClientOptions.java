package unnamed;

// Stand-in for Play services' ApiOptions (none set).
public final class ClientOptions {
}
