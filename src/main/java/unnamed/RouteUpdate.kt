package unnamed

/**
 * Splices the leg through a station into [route]: the line up to the detour start, the leg
 * [legThrough], then the line from the detour end. Totals grow by the leg minus the direct leg
 * [legWithout] (or minus the skipped part of the line when that is missing); the station joins
 * the route's stations.
 */
class RouteUpdate(
    private val route: Response,
    private val legWithout: RoutePlanResult?,
    private val legThrough: RoutePlanResult?,
    private val detour: RouteBuilder.Detour,
    private val station: SearchResult,
) {
    /** The new route, or null when the leg is missing or does not run from the detour start to its end. */
    fun build(): Response? {
        val through = legThrough ?: return null
        if (!AppHelpers.isRouteCloseTo(through, RouteResponse(emptyList(), detour.detourStart, detour.detourEnd))) return null
        val points = route.coordinates
        val line = ArrayList<CoordinatePair>()
        for (point in points.subList(0, detour.start.index + 1) + through.coordinates + points.subList(detour.end.nextIndex, points.size)) {
            if (line.isEmpty() || line.last() != point) line.add(point)
        }
        val skippedKm = legWithout?.distanceKm ?: detour.skippedKm
        val distanceKm = route.distanceKm - skippedKm + through.distanceKm
        val skippedSeconds = legWithout?.durationSeconds ?: (through.durationSeconds * (skippedKm / through.distanceKm)).toLong()
        val durationSeconds = (route.durationSeconds - skippedSeconds + through.durationSeconds).coerceAtLeast(1L)
        val stations = if (route.stations.any { it.station.id == station.station.id }) route.stations else route.stations + station
        return Response(
            distanceKm,
            durationSeconds,
            route.requiredFuelLiters * distanceKm / route.distanceKm,
            line,
            stations,
            (route.attributions + through.attributions).distinct(),
            route.germanyStatus,
            route.germanyUnavailable,
            route.germanyRetryAfter,
            route.completedCenters,
            route.totalCenters,
        )
    }
}
