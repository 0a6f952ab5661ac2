package unnamed

/** The address search names its positions Coordinates: the same (latitude, longitude) point as LatLng2. */
typealias Coordinates = LatLng2
