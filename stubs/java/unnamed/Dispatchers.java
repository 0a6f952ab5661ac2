package unnamed;

// kotlinx Dispatchers.Default under the name the service and activity read.
public final class Dispatchers {
    public static final Dispatcher2 DEFAULT = new Dispatcher2(kotlinx.coroutines.Dispatchers.getDefault());
}
