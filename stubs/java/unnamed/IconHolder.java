package unnamed;

// Stand-in for Compose's PointerIconService.
public interface IconHolder {
}
