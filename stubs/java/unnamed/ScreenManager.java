package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

// Stand-in for fragment's FragmentManager as the permission callback reads it: the launched
// requests waiting for results, and the store of fragments by id, which take their results.
public final class ScreenManager {
    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    public final Store store = new Store();

    public static final class LaunchedRequest {
        public final String ownerId;
        public final int requestCode;

        public LaunchedRequest(String ownerId, int requestCode) {
            this.ownerId = ownerId;
            this.requestCode = requestCode;
        }
    }

    public interface Owner {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static final class Store {
        public final HashMap<String, Owner> byId = new HashMap<>();

        public Owner findById(String id) {
            return byId.get(id);
        }
    }
}
