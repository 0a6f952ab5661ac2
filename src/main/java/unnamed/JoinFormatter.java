package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Formats one element of a joined URL part: kind 24 a waypoint as "lat,lon", kind 25 a query
 * parameter as "key=value".
 */
public final class JoinFormatter implements Function1 {
    public final int kind;

    public JoinFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        if (kind == 24) {
            return AppHelpers.formatLatLng((CoordinatePair) element);
        }
        Map.Entry entry = (Map.Entry) element;
        return entry.getKey() + "=" + entry.getValue();
    }
}
