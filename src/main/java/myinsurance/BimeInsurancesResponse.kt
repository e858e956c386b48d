/*
 * Gson reads the reply's data key into transactions, which stays null when the key is absent.
 */
package myinsurance

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.transaction.Transaction

class BimeInsurancesResponse(
    @field:SerializedName("data") val transactions: List<Transaction>? = null
) : BaseResponse()
