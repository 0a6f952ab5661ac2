package unnamed;

// Stand-in for androidx core's font family resource entry (no members used).
public final class FontFamilyEntry {
}
