/*
 * Same shape as the other inquiry replies: data is null if missing.
 */
package bills

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import inquiry.BillInquiryResponse

class GasBillInquiryResponse(
    @field:SerializedName("data") val data: BillInquiryResponse.Info? = null
) : BaseResponse()
