/*
 * Gson body that sends an identifier and a list of passenger strings.
 */
package flight

import com.google.gson.annotations.SerializedName

data class FlightRefundPenaltyRequest(
    @field:SerializedName("identifier") val identifier: String? = null,
    @field:SerializedName("passengers") val passengers: List<String>? = null
)
