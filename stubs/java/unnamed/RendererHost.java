package unnamed;

// Stand-in for MapLibre's GL surface view as the holder of its map renderer.
public class RendererHost {
    public TextureRenderer renderer;
}
