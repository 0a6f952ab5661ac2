package org.maplibre.android.style.layers;

import unnamed.Expression;

// Stand-in for MapLibre's CircleLayer.
public final class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    /**
     * Skips the checkThread call MapLibre makes before setting the filter.
     */
    public void setFilter(Expression filter) {
        nativeSetFilter(filter.toArray());
    }
}
