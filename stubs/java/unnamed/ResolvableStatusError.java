package unnamed;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' ResolvableApiException: a failure whose status has a resolution.
public final class ResolvableStatusError extends StatusError {
    public ResolvableStatusError(Status status) {
        super(status);
    }
}
