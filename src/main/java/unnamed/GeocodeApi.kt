package unnamed

object GeocodeApi {
    /** Sends one request made by GeocodeRequests and returns its GeocodeResult (see the format there). */
    suspend fun execute(url: String): Any {
        val response = runWebRequest(urlText = url)
        val root = strictObject(response.body)
        requireKeys(root, setOf("label", "latitude", "longitude"), root.keys().asSequence().toSet())
        val label = root.getBoundedString("label", 500)
        val position = GeoPosition(root.requiredDouble("latitude", -90.0, 90.0), root.requiredDouble("longitude", -180.0, 180.0), 0.0f)
        return GeocodeResult(label, position, LocationInfo(false))
    }
}
