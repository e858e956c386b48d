/*
 * Reply whose data object holds one token; absent JSON keys leave either null.
 */
package parsian

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class ParsianInitResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(@field:SerializedName("token") val token: String? = null)
}
