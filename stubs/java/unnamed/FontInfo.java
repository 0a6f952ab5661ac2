package unnamed;

// Stand-in for androidx core's FontsContractCompat.FontInfo (no members used).
public final class FontInfo {
}
