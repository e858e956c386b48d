/*
 * Carries a response's element list on top of BaseResponse. LoadState models a load as in
 * progress, loaded with data that may be null, or failed with a message that may be null.
 */
package element

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import ir.mimelin.android.data.model.api.element.Element

class ElementData(
    @field:SerializedName("elements") val elements: List<Element>? = null
) : BaseResponse() {

    sealed class LoadState {
        object Loading : LoadState()
        data class Loaded(val data: ElementData?) : LoadState()
        data class Failed(val message: String?) : LoadState()
    }
}
