/*
 * Entry pairs an id with a Long amount; DetailedReferIdsResponse lists the same Entry type.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class ReferIdsResponse(
    @field:SerializedName("data") val data: ArrayList<Entry>? = null
) : BaseResponse() {

    data class Entry(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("amount") val amount: Long? = null
    )
}
