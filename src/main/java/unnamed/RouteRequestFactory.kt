package unnamed

object RouteRequestFactory {
    /**
     * The address search's route-plan request: the same as buildRouteRequest (the five strings are
     * the fuel, consumption, range, tank and route-mode settings; the flag asks for stations).
     * The mask is not used.
     */
    fun create(
        points: List<Coordinates>,
        fuel: String,
        consumption: String,
        range: String,
        tank: String,
        mode: String,
        includeStations: Boolean,
        mask: Int,
    ): RoutePlanRequest = buildRouteRequest(points, fuel, consumption, range, tank, mode, includeStations)
}
