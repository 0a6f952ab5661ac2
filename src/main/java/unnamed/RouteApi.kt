package unnamed

object RouteApi {
    /**
     * The address search's route call: the route plan of fetchRoutePlan (POST {baseUrl}/v1/native/routes/plan),
     * answered as a RouteResponse holding that one route, marked preferred.
     */
    suspend fun fetchRoute(baseUrl: String, request: RoutePlanRequest, token: String, onPreparing: suspend (Int) -> Unit): Any {
        val plan = fetchRoutePlan(baseUrl, request, token, onPreparing) ?: throw InvalidResponseException()
        return RouteResponse(
            listOf(RouteResponse.Route("route-1", plan, true)),
            CoordinatePair(request.origin.longitude, request.origin.latitude),
            CoordinatePair(request.destinationLongitude, request.destinationLatitude),
        )
    }
}
