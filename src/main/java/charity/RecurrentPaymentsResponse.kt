package charity

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class RecurrentPaymentsResponse(
    @field:SerializedName("data") val data: List<RecurrentPayment>? = null
) : BaseResponse() {

    data class RecurrentPayment(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("amount") val amount: Long? = null,
        @field:SerializedName("charity") val charity: Charity? = null
    )

    data class Charity(@field:SerializedName("organization") val organization: Organization? = null)

    data class Organization(@field:SerializedName("name") val name: String? = null)
}
