/*
 * A Serializable flight id, departure and destination, with no Gson field names.
 */
package flight

import java.io.Serializable

data class FlightInfo(
    val flightId: String? = null,
    val departure: String? = null,
    val destination: String? = null
) : Serializable
