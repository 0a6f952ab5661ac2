package unnamed;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' Result: a result that carries a status.
public interface StatusProvider {
    Status getStatus();
}
