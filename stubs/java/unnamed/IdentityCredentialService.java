package unnamed;

import android.os.IInterface;

// Stand-in for Play services' identity-credential service interface.
public interface IdentityCredentialService extends IInterface {
}
