/*
 * Gson reads "data" into Data, whose companies list holds OfferData entries. Either level is null
 * when the reply omits it.
 */
package ir.mimelin.android.data.model.api.insurance.bime_bazaar.thirdparty

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import thirdparty.OfferData
import java.io.Serializable

class ThirdPartyConfigResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(
        @field:SerializedName("companies") val companies: List<OfferData>? = null
    ) : Serializable
}
