package unnamed;

// Stand-in for Compose's withFrame callback target of a frame-driven animation.
public interface FrameListener {
}
