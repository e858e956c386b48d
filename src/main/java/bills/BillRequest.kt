package bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A saved bill, vehicle card or driving licence as the user/bills endpoint takes it. Only the
 * fields of its type are set.
 */
data class BillRequest(
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("billTitle") var billTitle: String? = null,
    @field:SerializedName("billId") var billId: String? = null,
    @field:SerializedName("phoneNumber") var phoneNumber: String? = null,
    @field:SerializedName("operator") var operator: String? = null,
    @field:SerializedName("gasId") var gasId: String? = null,
    @field:SerializedName("municipalityId") var municipalityId: String? = null,
    @field:SerializedName("licenceNumber") var licenceNumber: String? = null,
    @field:SerializedName("chassiNumber") var chassiNumber: String? = null,
    @field:SerializedName("plaqueSerial") var plaqueSerial: String? = null
) : Serializable
