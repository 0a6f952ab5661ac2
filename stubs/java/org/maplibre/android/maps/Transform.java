package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;

import unnamed.CameraUpdate;

// Stand-in for MapLibre's camera transform: moveCamera moves the map's camera to the update's
// position.
public final class Transform {
    public void moveCamera(MapLibreMap map, CameraUpdate update) {
        CameraPosition position = update.position;
        map.cameraPosition = position;
    }
}
