/*
 * The list under data.favoriteNumbers reuses the FavoriteNumberRequest shape for each item.
 */
package user

import com.google.gson.annotations.SerializedName
import common.BaseResponse

class FavoriteNumbersResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(
        @field:SerializedName("favoriteNumbers") val favoriteNumbers: List<FavoriteNumberRequest>? = null
    )
}
