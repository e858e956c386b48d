/*
 * Gson reads the uploaded document's id and url from "data". Data itself or either field is null
 * when the reply omits it.
 */
package ir.mimelin.android.data.model.api.insurance.bime_bazaar.common

import com.google.gson.annotations.SerializedName
import common.BaseResponse
import java.io.Serializable

class FileUploadResponse(
    @field:SerializedName("data") val data: DocumentUploadData? = null
) : BaseResponse() {

    data class DocumentUploadData(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("url") val url: String? = null
    ) : Serializable
}
