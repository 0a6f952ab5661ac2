package unnamed

/** The address search names its positions Coordinates: the same (latitude, longitude) point as GeoPosition. */
typealias Coordinates = GeoPosition
