package unnamed;

import android.location.Geocoder;

import java.util.concurrent.Callable;

/** One reverse-geocoding lookup: the platform geocoder's first address for a position, as one line (or null). */
public final class Task implements Callable<String> {
    public final int kind;
    public final Geocoder geocoder;
    public final GeoPosition position;

    public Task(int kind, Geocoder geocoder, GeoPosition position) {
        this.kind = kind;
        this.geocoder = geocoder;
        this.position = position;
    }

    @Override
    @SuppressWarnings("deprecation")
    public String call() throws Exception {
        return AddressUtils.formatAddress(this.geocoder.getFromLocation(this.position.latitude, this.position.longitude, 1));
    }
}
