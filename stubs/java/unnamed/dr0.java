package unnamed;

// Stand-in for Compose's LayoutDirection under its short name.
public enum dr0 {
    Ltr,
    Rtl
}
