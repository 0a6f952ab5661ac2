package unnamed;

// Stand-in for Compose's LayoutDirection under the name the Kotlin code uses.
public enum LayoutDir {
    Ltr,
    Rtl
}
