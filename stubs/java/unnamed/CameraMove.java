package unnamed;

import org.maplibre.android.camera.CameraPosition;

// Stand-in for MapLibre's CameraUpdate under the route layers' name.
public final class CameraMove extends CameraUpdate {
    public CameraMove(CameraPosition position) {
        super(position);
    }
}
