package unnamed

import kotlin.math.max

// A station farther than this from the route line is not offered as a detour.
private const val MAX_OFF_ROUTE_KM = 25.0
// The detour leaves the route at least this far before the station's nearest point and rejoins as far after it.
private const val MIN_MARGIN_KM = 2.0

/**
 * Works out a detour from [route] to a [station] (longitude, latitude): where to leave the line and
 * where to rejoin it, both between the stop before the station and the stop after it. [stops] are
 * the route's stops; the station becomes the stop after index startIndex.
 */
class RouteBuilder(
    private val route: Response,
    private val stops: ArrayList<AddressEntry>,
    private val station: CoordinatePair,
) {
    /** Leave at detourStart, rejoin at detourEnd (both (longitude, latitude)); skippedKm of the line lies between. */
    class Detour(
        @JvmField val detourStart: CoordinatePair,
        @JvmField val detourEnd: CoordinatePair,
        @JvmField val startIndex: Int,
        @JvmField val start: SegmentResult,
        @JvmField val end: SegmentResult,
        @JvmField val skippedKm: Double,
    )

    /** The detour, or null when the route has no line, too few stops, or the station is too far off it. */
    fun build(): Detour? {
        val points = route.coordinates
        if (points.size < 2 || stops.size < 2) return null
        val distances = AppHelpers.computeCumulativeDistances(points)
        val nearest = AppHelpers.findNearestSegment(station, points, 0, distances)
        if (nearest.distance > MAX_OFF_ROUTE_KM) return null
        // Position of each stop along the line (km); stops without a position are skipped.
        val stopPositions = stops.map { entry ->
            entry.location?.let { AppHelpers.findNearestSegment(CoordinatePair(it.longitude, it.latitude), points, 0, distances).position }
        }
        var startIndex = 0
        for (index in 0 until stops.size - 1) {
            val position = stopPositions[index]
            if (position != null && position <= nearest.position) startIndex = index
        }
        val lower = stopPositions[startIndex] ?: 0.0
        val upper = (stopPositions.drop(startIndex + 1).firstOrNull { it != null } ?: distances.last()).coerceAtLeast(lower)
        val margin = max(MIN_MARGIN_KM, 2 * nearest.distance)
        val from = (nearest.position - margin).coerceIn(lower, upper)
        val to = (nearest.position + margin).coerceIn(lower, upper)
        if (to <= from) return null
        val start = AppHelpers.findSegmentAt(points, distances, from)
        val end = AppHelpers.findSegmentAt(points, distances, to)
        return Detour(start.point, end.point, startIndex, start, end, to - from)
    }
}
