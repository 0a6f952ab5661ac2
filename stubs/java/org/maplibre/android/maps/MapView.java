package org.maplibre.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for MapLibre's MapView: a placeholder view that draws nothing and holds its map.
public class MapView extends FrameLayout {
    public final f map = new f();

    public MapView(Context context) {
        super(context);
    }

    public f getMap() {
        return map;
    }
}
