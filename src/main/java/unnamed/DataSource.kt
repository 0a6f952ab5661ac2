package unnamed

/**
 * A data source to credit: a = source name, b = publisher, c = https link, d = update time (ISO instant),
 * e = source code (e.g. "es_miteco"), f = MITECO time (only for es_miteco).
 */
open class ch(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: String,
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val f: String?,
)

/** The same data source under its readable names. */
class DataSource(
    sourceName: String,
    publisher: String,
    url: String,
    updatedAt: String?,
    code: String?,
    mitecoId: String?,
) : ch(sourceName, publisher, url, updatedAt, code, mitecoId) {
    val sourceName: String get() = a
    val publisher: String get() = b
    val url: String get() = c
    val updatedAt: String? get() = d
    val code: String? get() = e
    val mitecoId: String? get() = f

    override fun equals(other: Any?): Boolean =
        other is DataSource && a == other.a && b == other.b && c == other.c && d == other.d && e == other.e && f == other.f

    override fun hashCode(): Int = listOf(a, b, c, d, e, f).hashCode()
}
