package unnamed;

/**
 * The signing certificate the app expects, as a SHA-256 hash.
 */
public final class SignatureConfig {
    // A fixed 32-byte pattern (0x5A, 0xA5 repeated). No certificate this build is signed with
    // hashes to it, so the check in MainActivity reports a mismatch.
    public static final byte[] EXPECTED_HASH = {
            0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5,
            0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5,
            0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5,
            0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5};

    private SignatureConfig() {
    }
}
