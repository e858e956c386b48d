/*
 * Gson reads a cart line's id and count. The count is 0 when the reply omits it.
 */
package ir.mimelin.android.data.model.api.shop

import com.google.gson.annotations.SerializedName

data class Cart(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("count") val count: Int = 0
)
