/*
 * Maps the negative-score reply for a driving licence: the licence number and type, the score and
 * the offense count.
 */
package carservicedata

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class NegativeScoreResponse(
    @field:SerializedName("data") val data: OfferResponseData? = null
) : BaseResponse() {

    /**
     * Every field is a nullable String, negativeScore and offenseCount included, so any arithmetic
     * on them needs parsing first.
     */
    data class OfferResponseData(
        @field:SerializedName("licenseNumber") val licenseNumber: String? = null,
        @field:SerializedName("licenseType") val licenseType: String? = null,
        @field:SerializedName("negativeScore") val negativeScore: String? = null,
        @field:SerializedName("offenseCount") val offenseCount: String? = null
    ) : Serializable
}
