/*
 * Gson reads an invoice's identifier, amount and company. Each field is null when the reply omits
 * it, and the class is Serializable.
 */
package insurancecommon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarInvoiceData(
    @field:SerializedName("identifier") val identifier: String? = null,
    @field:SerializedName("amount") val amount: Long? = null,
    @field:SerializedName("company") val company: String? = null
) : Serializable
