/*
 * Reply whose data array parses into ShopSubCategory items, or stays null.
 */
package shop

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class ShopCategoriesResponse(
    @field:SerializedName("data") val data: List<ShopSubCategory>? = null
) : BaseResponse()
