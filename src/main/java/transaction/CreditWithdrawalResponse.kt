/*
 * Gson reads the response's data object into a Transaction, left null when absent.
 */
package transaction

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.transaction.Transaction

class CreditWithdrawalResponse(
    @field:SerializedName("data") val transaction: Transaction? = null
) : BaseResponse()
