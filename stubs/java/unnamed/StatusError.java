package unnamed;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' ApiException: a failed call's status.
public class StatusError extends Exception {
    public final Status status;

    public StatusError(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
