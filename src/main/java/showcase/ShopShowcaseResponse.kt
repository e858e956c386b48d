/*
 * Parses the showcase reply in three levels: the JSON data array becomes sections, and each
 * section's items hold a title and an elements list. Every field is nullable and null by default,
 * so callers check each level.
 */
package showcase

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.element.Element

class ShopShowcaseResponse(
    @field:SerializedName("data") val sections: List<Section>? = null
) : BaseResponse() {

    data class Section(
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("items") val items: List<Item>? = null
    ) {
        data class Item(
            @field:SerializedName("title") val title: String? = null,
            @field:SerializedName("elements") val elements: List<Element>? = null
        )
    }
}
