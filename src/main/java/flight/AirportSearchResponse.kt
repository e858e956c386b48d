/*
 * Gson reads the JSON "data" array of airports into data, on top of BaseResponse.
 */
package flight

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class AirportSearchResponse(
    @field:SerializedName("data") val data: List<Airport>? = null
) : BaseResponse()
