package org.maplibre.android.maps;

import org.json.JSONException;
import org.maplibre.android.camera.CameraPosition;

import unnamed.StyleLoadCallback;

// Stand-in for MapLibreMap: no renderer. It keeps its style and camera position so they can be
// read back; its transform moves the camera.
public final class MapLibreMap {
    public final Transform transform = new Transform();
    public Style style;
    public CameraPosition cameraPosition;

    // Thread check of a real map; nothing to check here.
    public void checkThread() {
    }

    // Loads an empty style at once and hands it to the callback.
    public void setStyle(String uri, StyleLoadCallback callback) {
        Style loaded = new Style(uri);
        style = loaded;
        try {
            callback.onStyleLoaded(loaded);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Style getStyle() {
        return style;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
