package unnamed

/** One station with one of its prices; the route fields are set only for route-plan stations. */
data class SearchResult(
    @JvmField val station: Station,
    @JvmField val price: FuelPrice,
    @JvmField val routeDistanceKm: Double?,
    @JvmField val requiredFuelLiters: Double?,
    @JvmField val reachableEstimate: Boolean?,
    @JvmField val isStartNearby: Boolean,
    @JvmField val recommendedStop: Boolean?,
) {
    fun details(): Station = station
}
