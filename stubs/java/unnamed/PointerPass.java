package unnamed;

// Stand-in for Compose's PointerEventPass as the tap detector passes it.
public enum PointerPass {
    Main
}
