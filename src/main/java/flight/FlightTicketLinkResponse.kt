/*
 * Reads the ticket link from the nested JSON path data.link, and either level may be null.
 */
package flight

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class FlightTicketLinkResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(@field:SerializedName("link") val link: String? = null)
}
