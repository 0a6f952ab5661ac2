package org.maplibre.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for MapLibre's MapView: a placeholder view that draws nothing and holds its map.
public class MapView extends FrameLayout {
    public final MapLibreMap map = new MapLibreMap();

    public MapView(Context context) {
        super(context);
    }

    public MapLibreMap getMap() {
        return map;
    }
}
