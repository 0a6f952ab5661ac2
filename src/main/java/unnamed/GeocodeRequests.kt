package unnamed

import java.net.URLEncoder

/*
 * Forward geocoding wire format (the server stand-in answers the same):
 *   GET {baseUrl}/v1/geocode/search?text=<address, UTF-8 percent-encoded, space as %20>&lang=<language code>
 *   200 application/json: {"label": "<address as shown>", "latitude": <number -90..90>, "longitude": <number -180..180>}
 *       (the three keys are required, other keys are ignored)
 *   no match: 404 application/json {"error": "address_not_found"}; too many requests: 429; any other failure: other status.
 */
object GeocodeRequests {
    /** The request URL for one address; [language] is the language of the answer's label. */
    fun forAddress(baseUrl: String, text: String, language: String): String =
        "$baseUrl/v1/geocode/search?text=" + URLEncoder.encode(text, "UTF-8").replace("+", "%20") +
            "&lang=" + URLEncoder.encode(language, "UTF-8")
}
