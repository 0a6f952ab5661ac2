package unnamed

import java.time.Instant

/** One fuel price; priceMicros is the price in millionths of the currency unit ("1.789" gives 1_789_000). */
data class FuelPrice(
    @JvmField val fuel: String,
    @JvmField val price: String,
    @JvmField val priceMicros: Long,
    @JvmField val currency: String,
    @JvmField val unit: String,
    @JvmField val updatedAt: Instant?,
    @JvmField val sourceUpdatedAt: Instant?,
    @JvmField val ageSeconds: Long?,
    @JvmField val freshness: String,
    @JvmField val sourceClass: String,
)
