package unnamed;

import org.maplibre.android.camera.CameraPosition;

// Stand-in for MapLibre's CameraUpdate: the camera position to move to.
public class CameraUpdate {
    public final CameraPosition position;

    public CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
