/*
 * Turns a list of waypoints into coordinates, then requests a route and publishes it into the
 * repository. Each waypoint keeps its own coordinates, takes coordinates parsed from its text, or
 * is geocoded in order. Before each write to shared state, the code calls
 * RouteHelpers.isStillCurrent with the start time, a fresh clock reading, the timeout and the
 * session id. When that check is false it stops or skips the update. Cancellation is always
 * rethrown, other failures go to RouteHelpers.handleRouteError, and the finally block clears the
 * busy and pending flags.
 */
package unnamed

import android.os.SystemClock
import com.privolix.android.R
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every clock reading is cast to Number and then converted to Long, so clock must produce a
 * numeric value.
 */
suspend fun addressSearchCoroutine(
    waypoints: List<Waypoint>,
    startTimeMs: Long,
    clock: Producer,
    timeoutMillis: Long,
    repository: RouteRepository,
    fuelType: String,
    language: String,
    units: String,
    currencyCode: String,
    vehicleId: String,
    includeTolls: Boolean,
    requestConfig: RequestConfig,
    onError: Producer,
    onRetry: Producer,
    onComplete: Producer,
    coordinates: Coordinates?,
    place: LocationInfo?,
    queryText: String
) {
    val baseUrl = "https://api.routing.example"
    // Becomes true once the route request has been built; the error handler reacts to it
    var routeRequested = false

    try {
        try {
            // mapIndexed is inline, so a return inside this lambda leaves the whole function, not
            // just one waypoint, and a rethrown geocode error ends the mapping.
            val updatedWaypoints = waypoints.mapIndexed { index, waypoint ->
                val resolvedCoordinates = waypoint.coordinates
                    ?: RouteHelpers.parseCoordinates(waypoint.text)
                    ?: if (index == 0 && TextChecks.isBlankInput(waypoint.text)) coordinates else null

                if (resolvedCoordinates != null) {
                    // place replaces the waypoint's own location info only under the same
                    // first-waypoint fallback.
                    val locationInfo =
                        if (index == 0 && waypoint.coordinates == null && TextChecks.isBlankInput(waypoint.displayText())) {
                            place
                        } else {
                            waypoint.locationInfo()
                        }
                    // For a blank waypoint at the current location, the label becomes the
                    // coordinate pair, such as "1.5, 2.5".
                    val label =
                        if (TextChecks.isBlankInput(waypoint.displayText()) && locationInfo != null && locationInfo.isCurrentLocation) {
                            "${resolvedCoordinates.latitude}, ${resolvedCoordinates.longitude}"
                        } else {
                            waypoint.displayText()
                        }
                    Waypoint.copyWith(waypoint, label, resolvedCoordinates, locationInfo, 4)
                } else {
                    // No coordinates known yet: look the address up
                    val result = try {
                        GeocodeApi.execute(
                            GeocodeRequests.forAddress(baseUrl, waypoint.displayText(), queryText)
                        ) as GeocodeResult
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The input error is recorded only while the search is still current, but
                        // the exception is rethrown either way and reaches the outer handler.
                        if (RouteHelpers.isStillCurrent(
                                startTimeMs,
                                (clock.produce() as Number).toLong(),
                                timeoutMillis,
                                repository.sessionId()
                            )
                        ) {
                            val message = if (e is ApiException && e.errorCode == "address_not_found") {
                                R.string.address_not_found
                            } else if (e is ApiException && e.statusCode() == 429) {
                                R.string.rate_limit_error
                            } else {
                                R.string.address_search_unavailable
                            }
                            repository.setInputErrors(repository.inputErrors() + (index to message))
                        }
                        throw e
                    }

                    if (!RouteHelpers.isStillCurrent(
                            startTimeMs,
                            (clock.produce() as Number).toLong(),
                            timeoutMillis,
                            repository.sessionId()
                        )
                    ) {
                        return
                    }
                    // This is written once per geocoded waypoint, so after several lookups it
                    // holds the last result.
                    repository.locationInfo.value = result.locationInfo
                    Waypoint.copyWith(waypoint, result.label, result.coordinates, result.locationInfo, 4)
                }
            }

            if (!RouteHelpers.isStillCurrent(
                    startTimeMs,
                    (clock.produce() as Number).toLong(),
                    timeoutMillis,
                    repository.sessionId()
                )
            ) {
                return
            }

            // A waypoint still without coordinates raises IllegalArgumentException. The outer
            // catch handles it while routeRequested is still false.
            val allAddresses = updatedWaypoints.map { it.coordinates ?: throw IllegalArgumentException() }

            // Two consecutive waypoints at the same position make the route input invalid
            val duplicateIndex = allAddresses.zipWithNext().indexOfFirst { (first, second) ->
                first.latitude == second.latitude && first.longitude == second.longitude
            }
            if (duplicateIndex >= 0) {
                repository.setInputErrors(
                    repository.inputErrors() + ((duplicateIndex + 1) to R.string.invalid_route_input)
                )
                // This return leaves busy and pending set until the finally block clears them.
                return
            }

            val request = RouteRequestFactory.create(
                allAddresses,
                fuelType,
                language,
                units,
                currencyCode,
                vehicleId,
                includeTolls,
                16
            )
            // Set only after the request is built, so that earlier failures are passed to
            // handleRouteError as happening before the route request.
            routeRequested = true

            val response = RouteApi.fetchRoute(
                baseUrl, request, requestConfig.token(), RouteStatusCallback(
                    startTimeMs,
                    clock,
                    timeoutMillis,
                    repository,
                    null
                )
            ) as RouteResponse

            // Results are published only if the search is still current and the repository reports
            // that it is active.
            if (RouteHelpers.isStillCurrent(
                    startTimeMs,
                    (clock.produce() as Number).toLong(),
                    timeoutMillis,
                    repository.sessionId()
                ) && repository.isActive()
            ) {
                repository.setWaypoints(updatedWaypoints)
                repository.routeCoordinates.value = allAddresses
                RouteHelpers.applyRouteResult(repository, response, request, SystemClock.elapsedRealtime())
                val routes = response.routes
                repository.setRouteLabels(Pair(requestConfig.primaryLabel(), requestConfig.secondary().label()))
                repository.routeExtras.value = Defaults.EMPTY
                repository.routeNotices.value = Defaults.EMPTY
                // Prefer the marked route, otherwise fall back to the first one
                repository.selectedRouteId.value =
                    (routes.firstOrNull { it.isPreferred() }?.summary() ?: routes.firstOrNull()?.summary())?.id
                repository.setError(null)
                repository.setBusy(false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (RouteHelpers.isStillCurrent(
                    startTimeMs,
                    (clock.produce() as Number).toLong(),
                    timeoutMillis,
                    repository.sessionId()
                )
            ) {
                // A stale search swallows its exception here without any report.
                RouteHelpers.handleRouteError(repository, e, routeRequested, onError, onRetry, onComplete)
            }
        }
    } finally {
        // This also runs after the early returns and when the coroutine is cancelled, so the flags
        // are reset on every exit while the search is still current.
        if (RouteHelpers.isStillCurrent(
                startTimeMs,
                (clock.produce() as Number).toLong(),
                timeoutMillis,
                repository.sessionId()
            )
        ) {
            repository.setBusy(false)
            repository.setPending(false)
        }
    }
}
