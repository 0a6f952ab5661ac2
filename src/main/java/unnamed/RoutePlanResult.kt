package unnamed

/** The route-plan answer is the route the map shows. */
typealias RoutePlanResult = Response
