/*
 * Gson reads the reply's "data" array into deliveryOptions, which is null when the key is absent.
 */
package insurancecommon

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class BimeCitiesResponse(
    @field:SerializedName("data") val deliveryOptions: ArrayList<DeliveryOption>? = null
) : BaseResponse()
