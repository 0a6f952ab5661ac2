package unnamed

/** Nearest route segment to a point: segment start index, fraction along it, distance to it (km), route position (km). */
data class BestSegment(val index: Int, val fraction: Double, val distance: Double, val position: Double)
