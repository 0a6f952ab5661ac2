package unnamed;

/**
 * State of the last Tankerkoenig key submission.
 */
public enum LoadState {
    IDLE,
    LOADING,
    SAVED,
    FAILED
}
