package unnamed

/** A strictly parsed station answer: the stations, one row per station price, and the data sources. */
data class ParsedStations(
    val stations: List<Station>,
    val rows: List<SearchResult>,
    val attributions: List<DataSource>,
)
