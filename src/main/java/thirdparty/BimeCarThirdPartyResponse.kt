/*
 * Reply whose data object parses into a single nullable Transaction, named transaction here.
 */
package thirdparty

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.transaction.Transaction

class BimeCarThirdPartyResponse(
    @field:SerializedName("data") val transaction: Transaction? = null
) : BaseResponse()
