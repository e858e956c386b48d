/*
 * Reply whose data array parses into a nullable list of OfferData.
 */
package thirdparty

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class BimeCarThirdPartyOffersResponse(
    @field:SerializedName("data") val offers: List<OfferData>? = null
) : BaseResponse()
