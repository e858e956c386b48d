/*
 * Gson-mapped product id and count, both nullable and left null by default.
 */
package shop

import com.google.gson.annotations.SerializedName

data class ShopCartAddRequest(
    @field:SerializedName("productId") val productId: String? = null,
    @field:SerializedName("count") val count: Int? = null
)
