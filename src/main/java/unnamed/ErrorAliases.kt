package unnamed

// Other names the Kotlin callers use for the transport errors.
typealias HttpStatusException = HttpErrorException
typealias ApiException = HttpErrorException
typealias InvalidStationResponseException = InvalidResponseException
