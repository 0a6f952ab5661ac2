package unnamed;

// Stand-in for Compose's PointerEventPass as the release wait passes it.
public interface ResultItemsHolder {
}
