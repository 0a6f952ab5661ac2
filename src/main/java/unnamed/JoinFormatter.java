package unnamed;

import java.util.Map;

/**
 * Formats one element of a joined URL part: kind 24 a waypoint as "lat,lon", kind 25 a query
 * parameter as "key=value".
 */
public final class JoinFormatter implements me0 {
    public final int kind;

    public JoinFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object element) {
        if (kind == 24) {
            return AppHelpers.formatLatLng((CoordinatePair) element);
        }
        Map.Entry entry = (Map.Entry) element;
        return entry.getKey() + "=" + entry.getValue();
    }
}
