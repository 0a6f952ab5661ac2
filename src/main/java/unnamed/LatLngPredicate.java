/*
 * Declares a yes-or-no test applied to a single LatLng.
 */
package unnamed;

import org.maplibre.android.geometry.LatLng;

public interface LatLngPredicate {
    boolean matches(LatLng latLng);
}
