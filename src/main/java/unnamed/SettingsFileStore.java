package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where the guest Tankerkoenig key lives: guest-tankerkoenig.bin (written through
 * guest-tankerkoenig.tmp) in the no-backup directory, encrypted with AES-GCM under the Android
 * Keystore key privolix-guest-tankerkoenig-v1. keyProvider gets that key (true: created when
 * missing, false: AuthStoreException when missing); keyCleaner deletes it.
 */
public final class SettingsFileStore {
    public static final Object LOCK = new Object();
    private static final String KEY_ALIAS = "privolix-guest-tankerkoenig-v1";

    public final File directory;
    public final File file;
    public final File tempFile;
    public final Function1 keyProvider = create -> getOrCreateKey((Boolean) create);
    public final Function0 keyCleaner = new DefaultValueProvider(6);

    public SettingsFileStore(Context context) {
        this.directory = context.getNoBackupFilesDir();
        this.file = new File(directory, "guest-tankerkoenig.bin");
        this.tempFile = new File(directory, "guest-tankerkoenig.tmp");
    }

    // The same key rules as the sign-in store's key: AES, GCM only, no padding, randomized IVs.
    private static SecretKey getOrCreateKey(boolean create) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_ALIAS, null);
            if (key instanceof SecretKey) {
                return (SecretKey) key;
            }
            if (!create) {
                throw new AuthStoreException();
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build());
            return keyGenerator.generateKey();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
