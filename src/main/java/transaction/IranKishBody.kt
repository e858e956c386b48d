/*
 * Generic over IranKishValidateBody so one wrapper parses different reply types; either level is
 * null if missing.
 */
package transaction

import com.google.gson.annotations.SerializedName

import irankish.IranKishValidateBody

/**
 * The validate and inquiry body: the gateway's reply wrapped as data.content.
 */
data class IranKishBody<T : IranKishValidateBody>(
    @field:SerializedName("data") val data: Data<T>? = null
) {
    data class Data<T : IranKishValidateBody>(
        @field:SerializedName("content") val content: T? = null
    )
}
