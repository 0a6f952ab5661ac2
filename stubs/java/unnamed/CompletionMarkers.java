package unnamed;

// kotlinx's job-completion markers.
public final class CompletionMarkers {
    public static final Object ALREADY_COMPLETING = marker("COMPLETING_ALREADY");
    public static final Object WAITING_CHILDREN = marker("COMPLETING_WAITING_CHILDREN");
    public static final Object RETRY = marker("COMPLETING_RETRY");

    private static Object marker(String name) {
        return new Object() {
            @Override
            public String toString() {
                // toString gives the bare name, unlike kotlinx's Symbol markers, which wrap it in
                // angle brackets.
                return name;
            }
        };
    }
}
