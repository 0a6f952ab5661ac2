package unnamed;

// Stand-in for Play services' RemoteCall: runs against a client and completes the given source.
public interface RemoteTask {
    void accept(Object client, Object completion);
}
