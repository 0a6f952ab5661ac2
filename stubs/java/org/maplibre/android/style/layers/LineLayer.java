package org.maplibre.android.style.layers;

// Stand-in for MapLibre's LineLayer, given its ids by initialize.
public final class LineLayer extends Layer {
    public LineLayer() {
    }
}
