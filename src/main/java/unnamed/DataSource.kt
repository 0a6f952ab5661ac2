package unnamed

/**
 * A data source to credit: the source name, its publisher, an https link, the update time (ISO
 * instant), the source code (e.g. "es_miteco") and the MITECO time (only for es_miteco).
 */
class DataSource(
    @JvmField val sourceName: String,
    @JvmField val publisher: String,
    @JvmField val url: String,
    @JvmField val updatedAt: String?,
    @JvmField val code: String?,
    @JvmField val mitecoId: String?,
) {
    override fun equals(other: Any?): Boolean =
        other is DataSource && sourceName == other.sourceName && publisher == other.publisher && url == other.url &&
            updatedAt == other.updatedAt && code == other.code && mitecoId == other.mitecoId

    override fun hashCode(): Int = listOf(sourceName, publisher, url, updatedAt, code, mitecoId).hashCode()
}
