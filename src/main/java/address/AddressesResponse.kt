/*
 * Gson fills data from the reply's "data" array and leaves it null when the field is absent.
 */
package address

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.shop.address.Address

class AddressesResponse(
    @field:SerializedName("data") val data: List<Address>? = null
) : BaseResponse()
