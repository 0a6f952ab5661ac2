package unnamed;

// Stand-in for androidx ActivityResultCallback.
public interface PermissionResultListener {
    void onResult(Object result);
}
