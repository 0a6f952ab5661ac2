package unnamed

/** Identity of a data source when merging source lists: (code or url, update time, MITECO time). */
data class StationKey(val source: String, val updatedAt: String?, val mitecoId: String?)
