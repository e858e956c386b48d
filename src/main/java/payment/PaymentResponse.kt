/*
 * Parses the payment reply's data object into an identifier, gateway name and url, and tells
 * whether the gateway is the one held in IRANKISH_GATEWAY.
 */
package payment

import com.google.gson.annotations.SerializedName
import common.BaseResponse

/**
 * Reply of every endpoint that starts a payment: the transaction identifier and the gateway that
 * takes it.
 */
class PaymentResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(
        @field:SerializedName("identifier") val identifier: String? = null,
        @field:SerializedName("gateway") val gateway: String? = null,
        @field:SerializedName("url") val url: String? = null
    ) {
        /**
         * Exact, case-sensitive match; a null or missing gateway gives false.
         */
        fun isIranKish(): Boolean = gateway == IRANKISH_GATEWAY
    }

    companion object {
        const val IRANKISH_GATEWAY = "irankish"
    }
}
