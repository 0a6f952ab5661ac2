package unnamed

/** Body of POST /v1/native/routes/plan (see fetchRoutePlan). */
class RoutePlanRequest(
    @JvmField val origin: GeoPosition,
    @JvmField val destinationLatitude: Double,
    @JvmField val destinationLongitude: Double,
    @JvmField val waypoints: List<GeoPosition>,
    @JvmField val fuelType: String,
    @JvmField val consumption: Double,
    @JvmField val rangeRemaining: Double,
    @JvmField val includeStations: Boolean,
    @JvmField val routeMode: String,
    @JvmField val stationScope: String?,
    @JvmField val hideLocalMaxPrice: Boolean,
    @JvmField val tankCapacity: Double?,
)
