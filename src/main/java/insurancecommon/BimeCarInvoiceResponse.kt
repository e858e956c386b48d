/*
 * Maps the JSON "data" object onto invoice, a CarInvoiceData.
 */
package insurancecommon

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class BimeCarInvoiceResponse(
    @field:SerializedName("data") val invoice: CarInvoiceData? = null
) : BaseResponse()
