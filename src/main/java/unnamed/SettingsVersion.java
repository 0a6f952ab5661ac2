package unnamed;

/** Which settings file (key) was read and the store counter value n taken for it; equal values mean the same load. */
public final class SettingsVersion {
    public final String key;
    public final long n;

    public SettingsVersion(String key, long n) {
        this.key = key;
        this.n = n;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SettingsVersion)) return false;
        SettingsVersion version = (SettingsVersion) other;
        return this.key.equals(version.key) && this.n == version.n;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() * 31 + Long.hashCode(this.n);
    }

    @Override
    public String toString() {
        return "SettingsVersion(key=" + this.key + ", n=" + this.n + ")";
    }
}
