/*
 * Gson writes this as a request body in which only the set part is sent, alongside type and id.
 * Every nested class is Serializable too, since Java serialization fails on any field that is not.
 */
package app.information

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body of user/myInformation: one saved item of the given type (ItemType); id is null for a
 * new item. Only the part of its type is set.
 */
class EditBillRequest(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("id") var id: String? = null,
    @field:SerializedName("info") var info: Info? = null,
    @field:SerializedName("details") val details: Details? = null,
    @field:SerializedName("passenger") val passenger: PassengerInfo? = null,
    @field:SerializedName("edit") val edit: Builder? = null
) : Serializable {

    /**
     * info and id are var and can change after construction; the other parts can be set only
     * through the constructor.
     */
    fun update(info: Info) {
        this.info = info
    }

    /** A number or a bill. */
    class Info() : Serializable {
        /**
         * The default Gson that GsonConverterFactory.create() uses leaves null fields out, so an
         * Info with only phone set sends only its phone field.
         */
        @SerializedName("title") var title: String? = null
        @SerializedName("billType") var billType: String? = null
        @SerializedName("phone") var phone: String? = null
        @SerializedName("operator") var operator: String? = null
        @SerializedName("id") var id: String? = null

        /**
         * Info("p", "op", "t") sends {"title":"t","phone":"p","operator":"op"}; billType and id
         * stay null and are left out.
         */
        constructor(phoneNumber: String?, mobileOperator: String?, phoneTitle: String?) : this() {
            phone = phoneNumber
            operator = mobileOperator
            title = phoneTitle
        }
    }

    /** A driving licence. */
    class Details : Serializable {
        @SerializedName("type") var type: String? = null
        @SerializedName("title") var title: String? = null
        @SerializedName("licenseNumber") var licenseNumber: String? = null
    }

    class PassengerInfo : Serializable {
        @SerializedName("firstNameFa") var firstNameFa: String? = null
        @SerializedName("lastNameFa") var lastNameFa: String? = null
        @SerializedName("firstNameEn") var firstNameEn: String? = null
        @SerializedName("lastNameEn") var lastNameEn: String? = null
        @SerializedName("gender") var gender: String? = null
        @SerializedName("nationalId") var nationalId: String? = null
        @SerializedName("birthday") var birthday: String? = null
    }

    /** A vehicle card. */
    class Builder : Serializable {
        /**
         * These fields are private with setters only, yet Gson reads fields by reflection, so they
         * are still sent. documentType goes out under the JSON name "type".
         */
        @SerializedName("type") private var documentType: String? = null
        @SerializedName("title") private var title: String? = null
        @SerializedName("vinNumber") private var vinNumber: String? = null
        @SerializedName("carCardNumber") private var carCardNumber: String? = null

        /**
         * Unlike the other setters it takes a non-null String, so a type once set cannot be
         * cleared to null.
         */
        fun setDocumentType(documentType: String) {
            this.documentType = documentType
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        fun setVinNumber(vinNumber: String?) {
            this.vinNumber = vinNumber
        }

        fun setCarCardNumber(carCardNumber: String?) {
            this.carCardNumber = carCardNumber
        }
    }
}
