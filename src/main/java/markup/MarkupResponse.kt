/*
 * Gson model of a markup list reply: data holds items, each with a title and a description, all
 * null when their keys are missing.
 */
package markup

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class MarkupResponse(
    @field:SerializedName("data") val data: Data? = null
) : BaseResponse() {

    data class Data(@field:SerializedName("items") val items: ArrayList<Item>? = null)

    data class Item(
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("description") val description: String? = null
    ) : Serializable
}
