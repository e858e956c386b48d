/*
 * Like the penalty request, this sends an identifier and passenger strings, and it also sends a
 * reason string under "reason".
 */
package flight

import com.google.gson.annotations.SerializedName

data class FlightRefundRequest(
    @field:SerializedName("identifier") val identifier: String? = null,
    @field:SerializedName("passengers") val passengers: List<String>? = null,
    @field:SerializedName("reason") val reason: String? = null
)
