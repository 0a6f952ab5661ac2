package unnamed;

import org.maplibre.android.camera.CameraPosition;

// Stand-in for MapLibre's CameraUpdateFactory.
public final class CameraUpdates {
    private CameraUpdates() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
