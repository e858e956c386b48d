/*
 * A mutable passenger record that Gson writes and reads under the same camelCase keys. Every field
 * starts out null, and with Gson's default settings any field left null is omitted from the JSON
 * that is sent.
 */
package flightmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One passenger of a booking, as the passenger form fills it. */
class PassengerModel : Serializable {
    /**
     * The English and Persian name pairs are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("firstNameEn") var firstNameEn: String? = null
    @SerializedName("lastNameEn") var lastNameEn: String? = null
    @SerializedName("firstNameFa") var firstNameFa: String? = null
    @SerializedName("lastNameFa") var lastNameFa: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("birthday") var birthday: String? = null
    /**
     * The national id and the passport fields are plain strings, and no format is checked here.
     */
    @SerializedName("nationalId") var nationalId: String? = null
    @SerializedName("passportNumber") var passportNumber: String? = null
    @SerializedName("passportExpiry") var passportExpiry: String? = null
    @SerializedName("nationality") var nationality: String? = null
    @SerializedName("flightId") var flightId: String? = null
}
