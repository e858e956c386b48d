/*
 * Gson reads a transaction's identifier, status and amount. The identifier is typed as non-null
 * with a default, while the other two may be null.
 */
package ir.mimelin.android.data.model.api.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Transaction(
    @field:SerializedName("identifier") val identifier: String = "",
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("amount") val amount: Long? = null
) : Serializable
