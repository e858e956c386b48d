/*
 * Maps the driving-accident reply: "data" is a list of entries, each with a date and a
 * description.
 */
package carservicedata

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class DrivingAccidentResponse(
    @field:SerializedName("data") val data: ArrayList<ListItemData>? = null
) : BaseResponse() {

    /**
     * date is a plain string, not parsed here; Serializable, so the list can go into a Bundle.
     */
    data class ListItemData(
        @field:SerializedName("date") val date: String? = null,
        @field:SerializedName("description") val description: String? = null
    ) : Serializable
}
