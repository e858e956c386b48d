/*
 * Holds a recurring donation's id, charity, amount, period and whether it is active; every field
 * is nullable.
 */
package charity

import com.google.gson.annotations.SerializedName

data class RecurrentCharityRequest(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("charityId") val charityId: String? = null,
    @field:SerializedName("amount") val amount: Long? = null,
    @field:SerializedName("period") val period: String? = null,
    @field:SerializedName("isActive") val isActive: Boolean? = null
)
