/*
 * Maps the recurrent payments reply: a list of payments, each with an id, an amount and its
 * charity's organization.
 */
package charity

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class RecurrentPaymentsResponse(
    @field:SerializedName("data") val data: List<RecurrentPayment>? = null
) : BaseResponse() {

    /**
     * amount is a Long and may be null; CharityAdapter shows a missing amount as 0.
     */
    data class RecurrentPayment(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("amount") val amount: Long? = null,
        @field:SerializedName("charity") val charity: Charity? = null
    ) : Serializable

    /**
     * The nesting follows the JSON charity.organization.name, and every level may be null, so
     * readers chain ?. to reach the name.
     */
    data class Charity(@field:SerializedName("organization") val organization: Organization? = null) : Serializable

    data class Organization(@field:SerializedName("name") val name: String? = null) : Serializable
}
