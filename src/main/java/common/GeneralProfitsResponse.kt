/*
 * Maps the general profits reply, whose fields sit in nested objects: data to generalProfits, then
 * info and rateInfo.
 */
package common

import com.google.gson.annotations.SerializedName

/**
 * services/generalProfits reply. Its GeneralProfits part is also kept in the preferences as Gson
 * JSON, so every field has a default.
 */
class GeneralProfitsResponse(
    @field:SerializedName("data") val data: ProfitsDetail? = null
) : BaseResponse() {

    /**
     * generalProfits is null when the reply carries none.
     */
    data class ProfitsDetail(
        @field:SerializedName("generalProfits") val generalProfits: GeneralProfits? = null
    ) {
        data class GeneralProfits(
            @field:SerializedName("info") val info: Info? = null,
            @field:SerializedName("rateInfo") val rateInfo: RateInfo? = null
        )
    }

    /**
     * Declared at the outer level although it is reached only through GeneralProfits; amount is a
     * Long and every field is nullable.
     */
    data class Info(
        @field:SerializedName("markUpKey") val markUpKey: String? = null,
        @field:SerializedName("details") val details: Details? = null,
        @field:SerializedName("amount") val amount: Long? = null,
        @field:SerializedName("isShowing") val isShowing: Boolean? = null
    )

    /**
     * isPlus and toolTipRes stay null when absent; toolTipRes is an Int.
     */
    data class Details(
        @field:SerializedName("isPlus") val isPlus: Boolean? = null,
        @field:SerializedName("toolTipRes") val toolTipRes: Int? = null
    )

    /**
     * rate is a Float and stays null when absent.
     */
    data class RateInfo(@field:SerializedName("rate") val rate: Float? = null)
}
