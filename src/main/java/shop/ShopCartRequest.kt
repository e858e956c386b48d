/*
 * Gson-mapped holder of a single nullable productId, compared by value.
 */
package shop

import com.google.gson.annotations.SerializedName

data class ShopCartRequest(@field:SerializedName("productId") val productId: String? = null)
