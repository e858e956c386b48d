/*
 * Parses transactions nested under data.transactions; either level is null when its key is
 * missing.
 */
package transaction

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.transaction.Transaction

class TransactionResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(
        @field:SerializedName("transactions") val transactions: List<Transaction>? = null
    )
}
