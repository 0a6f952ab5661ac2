package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * State of the route panel: the address search (waypoints, per-waypoint errors, labels), the route
 * shown (its stops and line), a station detour in progress, and the device position. Every value
 * the screen reads is a Compose state, so writing it redraws the screen. A search or detour load
 * takes a session (its start time); results of an older session are dropped.
 */
public final class RouteRepository {
    private volatile long session = Long.MIN_VALUE;
    // False once the panel is closed: a finished search then applies nothing.
    public volatile boolean active = true;

    // Address search: waypoint index to message id, the waypoints, their positions, labels.
    public final MutableState inputErrors = r52.z(Collections.emptyMap());
    public final MutableState locationInfo = r52.z(null);
    public final MutableState waypoints = r52.z(Collections.emptyList());
    public final MutableState routeCoordinates = r52.z(Collections.emptyList());
    public final MutableState routeLabels = r52.z(new Pair<String, String>(null, null));
    public final MutableState title = r52.z(null);
    public final MutableState routeExtras = r52.z(Defaults.EMPTY);
    public final MutableState routeNotices = r52.z(Defaults.EMPTY);
    public final MutableState selectedRouteId = r52.z(null);
    // Error message id (Integer) of the last search, the busy flag and the pending-request flag.
    public final MutableState error = r52.z(null);
    public final MutableState busy = r52.z(Boolean.FALSE);
    public final MutableState pending = r52.z(Boolean.FALSE);

    // The route shown: its stops (AddressEntry), their positions (GeoPosition) and the plan (Response).
    public final MutableState addresses = r52.z(Collections.emptyList());
    public final MutableState latLng = r52.z(Collections.emptyList());
    public final MutableState acceptedRoute = r52.z(null);
    // Detour to a station: error text, the hide_local_max_price flag of the route requests, the
    // address of the station added last, and a progress text ("preparing, next try in N s").
    public final MutableState detourError = r52.z(null);
    public final MutableState avoidTolls = r52.z(Boolean.FALSE);
    public final MutableState addressLine = r52.z(null);
    public final MutableState message = r52.z(null);

    // The device position (GeoPosition) and the settings (ClientSettings) the route requests use.
    public final MutableState position = r52.z(null);
    public final MutableState settings = r52.z(new ClientSettings());

    // Starts a search or detour load at the given clock time; older ones stop applying results.
    public void beginSession(long startedAt) {
        this.session = startedAt;
    }

    public long sessionId() {
        return this.session;
    }

    public boolean isActive() {
        return this.active;
    }

    @SuppressWarnings("unchecked")
    public Map<Integer, Integer> inputErrors() {
        return (Map<Integer, Integer>) this.inputErrors.getValue();
    }

    public void setInputErrors(Map<Integer, Integer> errors) {
        this.inputErrors.setValue(errors);
    }

    public void setWaypoints(List<Waypoint> list) {
        this.waypoints.setValue(list);
    }

    // The labels of start and destination; the title joins those that exist, "A → B".
    public void setRouteLabels(Pair<String, String> labels) {
        this.routeLabels.setValue(labels);
        String first = labels.getFirst();
        String second = labels.getSecond();
        this.title.setValue(first != null && second != null ? first + " → " + second : first != null ? first : second);
    }

    public void setError(Object messageId) {
        this.error.setValue(messageId);
    }

    public void setBusy(boolean value) {
        this.busy.setValue(value);
    }

    public void setPending(boolean value) {
        this.pending.setValue(value);
    }

    public void updateAddresses(List<AddressEntry> entries) {
        this.addresses.setValue(entries);
    }

    public void setMessage(String text) {
        this.message.setValue(text);
    }
}
