package unnamed;

// Stand-in for a platform-specific helper object chosen by API level (kind 5 from API 28, else 6).
public final class PlatformVariant {
    public final int kind;

    public PlatformVariant(int kind) {
        this.kind = kind;
    }
}
