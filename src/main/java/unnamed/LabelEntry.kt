package unnamed

/** The route-geometry helpers name the app's pair type LabelEntry; points are (longitude, latitude). */
typealias LabelEntry = CoordinatePair
