package unnamed

/** The route point at a distance along the route: segment start index, the index after it (or the same), the point (lon, lat). */
data class SegmentResult(val index: Int, val nextIndex: Int, val point: LabelEntry)
