/*
 * Parses the init reply's data: payload, url and token strings, each null when the reply omits it.
 */
package transaction

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class IranKishInitResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(
        @field:SerializedName("payload") val payload: String? = null,
        @field:SerializedName("url") val url: String? = null,
        @field:SerializedName("token") val token: String? = null
    )
}
