/*
 * Request body naming a flight and its passengers, which Gson writes under "flightId" and
 * "passengers".
 */
package flight

import com.google.gson.annotations.SerializedName
import flightmodel.PassengerModel
import java.io.Serializable

data class FlightBookRequest(
    @field:SerializedName("flightId") val flightId: String? = null,
    @field:SerializedName("passengers") val passengers: List<PassengerModel>? = null
) : Serializable
