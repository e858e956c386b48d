/*
 * Gson fills deliveryTimes from the reply's "data" array. Each entry is a date string and a time
 * string, and any of them may be null.
 */
package insurancecommon

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class BimeDeliveryTimesResponse(
    @field:SerializedName("data") val deliveryTimes: ArrayList<DeliveryTime>? = null
) : BaseResponse() {

    data class DeliveryTime(
        @field:SerializedName("date") val date: String? = null,
        @field:SerializedName("time") val time: String? = null
    ) : Serializable
}
