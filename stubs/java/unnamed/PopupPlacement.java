package unnamed;

// Stand-in for Compose's PopupPositionProvider: the packed (x, y) position of a popup.
public interface PopupPlacement {
    long place(PixelRect anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize);
}
