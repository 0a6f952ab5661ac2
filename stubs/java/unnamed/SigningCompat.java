package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Stand-in for androidx core's PackageInfoCompat signing check (PackageManager.hasSigningCertificate
// with CERT_INPUT_SHA256): whether a certificate the package is or was signed with has the given
// SHA-256 digest. A package without signing information has no such certificate.
public final class SigningCompat {
    private SigningCompat() {
    }

    public static boolean hasCertificate(PackageManager packageManager, String packageName, byte[] sha256)
            throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        SigningInfo signingInfo = info.signingInfo;
        if (signingInfo == null) {
            return false;
        }
        Signature[] signatures = signingInfo.hasMultipleSigners()
                ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        if (signatures == null) {
            return false;
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (Signature signature : signatures) {
            if (MessageDigest.isEqual(digest.digest(signature.toByteArray()), sha256)) {
                return true;
            }
        }
        return false;
    }
}
