/*
 * Gson reads one bill from the nested path data.info, on top of BaseResponse. Info is Serializable
 * so a bill can be passed on, and amount is a boxed Long that stays null when the key is missing.
 */
package inquiry

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class BillInquiryResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(@field:SerializedName("info") val info: Info? = null)

    /** One bill as an inquiry returns it; amount is in rials. */
    data class Info(
        @field:SerializedName("billId") val billId: String? = null,
        @field:SerializedName("paymentId") val paymentId: String? = null,
        @field:SerializedName("amount") val amount: Long? = null,
        @field:SerializedName("title") val title: String? = null
    ) : Serializable
}
