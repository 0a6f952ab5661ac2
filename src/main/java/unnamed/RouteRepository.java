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
    public final MutableState inputErrors = StateHelpers.mutableStateOf(Collections.emptyMap());
    public final MutableState locationInfo = StateHelpers.mutableStateOf(null);
    public final MutableState waypoints = StateHelpers.mutableStateOf(Collections.emptyList());
    public final MutableState routeCoordinates = StateHelpers.mutableStateOf(Collections.emptyList());
    public final MutableState routeLabels = StateHelpers.mutableStateOf(new Pair<String, String>(null, null));
    public final MutableState title = StateHelpers.mutableStateOf(null);
    public final MutableState routeExtras = StateHelpers.mutableStateOf(Defaults.EMPTY);
    public final MutableState routeNotices = StateHelpers.mutableStateOf(Defaults.EMPTY);
    public final MutableState selectedRouteId = StateHelpers.mutableStateOf(null);
    // Error message id (Integer) of the last search, the busy flag and the pending-request flag.
    public final MutableState error = StateHelpers.mutableStateOf(null);
    public final MutableState busy = StateHelpers.mutableStateOf(Boolean.FALSE);
    public final MutableState pending = StateHelpers.mutableStateOf(Boolean.FALSE);

    // The route shown: its stops (AddressEntry), their positions (GeoPosition) and the plan
    // (Response).
    public final MutableState addresses = StateHelpers.mutableStateOf(Collections.emptyList());
    public final MutableState latLng = StateHelpers.mutableStateOf(Collections.emptyList());
    public final MutableState acceptedRoute = StateHelpers.mutableStateOf(null);
    // Detour to a station: error text, the hide_local_max_price flag of the route requests, the
    // address of the station added last, and a progress text ("preparing, next try in N s").
    public final MutableState detourError = StateHelpers.mutableStateOf(null);
    public final MutableState avoidTolls = StateHelpers.mutableStateOf(Boolean.FALSE);
    public final MutableState addressLine = StateHelpers.mutableStateOf(null);
    public final MutableState message = StateHelpers.mutableStateOf(null);

    // The device position (GeoPosition) and the settings (ClientSettings) the route requests use.
    public final MutableState position = StateHelpers.mutableStateOf(null);
    public final MutableState settings = StateHelpers.mutableStateOf(new ClientSettings());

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
