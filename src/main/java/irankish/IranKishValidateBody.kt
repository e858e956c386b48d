package irankish

import com.google.gson.annotations.SerializedName

/**
 * What the IranKish gateway hands back after a payment; each subclass is one kind of payment.
 */
abstract class IranKishValidateBody(
    @field:SerializedName("token") val token: String? = null,
    @field:SerializedName("responseCode") val responseCode: String? = null
)
