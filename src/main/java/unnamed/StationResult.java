package unnamed;

import java.util.List;

/** Stations found by a nearby search and the data sources to credit for them. */
public final class StationResult {
    public final List<Station> stations;
    public final List<DataSource> sources;

    // Raw lists, so that a shared empty list of any element type can be passed.
    @SuppressWarnings("unchecked")
    public StationResult(List stations, List sources) {
        this.stations = (List<Station>) stations;
        this.sources = (List<DataSource>) sources;
    }
}
