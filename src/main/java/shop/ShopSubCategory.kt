/*
 * Serializable id and title pair read by Gson; missing keys leave them null.
 */
package shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopSubCategory(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("title") val title: String? = null
) : Serializable
