/*
 * Extends BaseResponse with a data Info that Gson leaves null if absent.
 */
package bills

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import inquiry.BillInquiryResponse

class PhoneBillInquiryResponse(
    @field:SerializedName("data") val data: BillInquiryResponse.Info? = null
) : BaseResponse()
