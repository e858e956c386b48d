/*
 * Parses data as daily profits; amount is a non-null Long defaulting to 0, while dayOffset may be
 * null.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class WalletOverallDailyResponse(
    @field:SerializedName("data") val data: List<DailyProfit>? = null
) : BaseResponse() {

    /** amount is in rials. */
    data class DailyProfit(
        @field:SerializedName("description") val description: String? = null,
        @field:SerializedName("amount") val amount: Long = 0,
        @field:SerializedName("dayOffset") val dayOffset: Int? = null
    )
}
