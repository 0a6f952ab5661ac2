package org.maplibre.android.maps;

import org.json.JSONException;
import org.maplibre.android.camera.CameraPosition;

import unnamed.StyleLoadCallback;

// Stand-in for MapLibreMap: no renderer. It keeps its style and camera position so they can be
// read back; d moves the camera (c is a real map's thread check).
public final class f {
    public final Transform d = new Transform();
    public l style;
    public CameraPosition cameraPosition;

    // Thread check of a real map; nothing to check here.
    public void c() {
    }

    // Loads an empty style at once and hands it to the callback.
    public void setStyle(String uri, StyleLoadCallback callback) {
        l loaded = new l(uri);
        style = loaded;
        try {
            callback.onStyleLoaded(loaded);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public l getStyle() {
        return style;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
