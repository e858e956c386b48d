/*
 * Maps a JSON response of saved user information (phone numbers, bills, addresses, cars,
 * passengers) onto nullable Gson-annotated models, wrapped with success and info flags. Nested
 * item classes each pair one payload object with an id and a raw type string. The string-keyed
 * enums define the wire values for those type strings. The BillResources companion turns bill-type
 * and operator strings into Android drawable or string resource IDs for display.
 */
package app.information

import base.BaseModel
import com.google.gson.annotations.SerializedName
import ir.mimelin.android.R
import ir.mimelin.android.data.model.api.information.InformationData
import ir.mimelin.android.data.model.api.shop.address.Address
import operator.MobileOperator

/**
 * Every constructor parameter has a default of null, so a missing JSON key leaves its property
 * null rather than failing.
 */
data class InformationListResponse(
    @field:SerializedName("data") val data: InformationData? = null,
    @field:SerializedName("success") val success: Boolean? = null,
    @field:SerializedName("info") val info: String? = null
) : BaseModel() {

    /**
     * Each constant carries its wire string in type; the item classes hold type as a plain String,
     * so comparisons must go through .type.
     */
    enum class ItemType(val type: String) {
        NUMBER("number"),
        BILL("bill"),
        ADDRESS("address"),
        PASSENGER("passenger"),
        CAR("car"),
        CARD("card")
    }

    /**
     * The companion below matches incoming bill-type strings against these values; GASBILLID and
     * GASSUBSCRIPTIONCODE are two distinct keys that both resolve to the gas icon and title.
     */
    enum class BillType(val type: String) {
        WATER("water"),
        ELECTRICITY("electricity"),
        GASBILLID("gas"),
        GASSUBSCRIPTIONCODE("gasSubscriptionCode"),
        MOBILE("mobile"),
        LANDLINE("landline")
    }

    /**
     * Inside this class, Number resolves to the nested Number model below, not kotlin.Number, so
     * number holds phone, provider and title.
     */
    data class NumberItem(
        @field:SerializedName("number") val number: Number? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("type") val type: String? = null
    ) : BaseModel()

    data class BillItem(
        @field:SerializedName("bill") val bill: Bill? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("type") val type: String? = null,
        @field:SerializedName("title") val title: String? = null
    ) : BaseModel()

    data class AddressItem(
        @field:SerializedName("address") val address: Address? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("type") val type: String? = null
    ) : BaseModel()

    data class CarItem(
        @field:SerializedName("car") val car: Car? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("type") val type: String? = null,
        @field:SerializedName("title") val title: String? = null
    ) : BaseModel()

    data class PassengerItem(
        @field:SerializedName("passenger") val passenger: Passenger? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("type") val type: String? = null
    ) : BaseModel()

    /**
     * This declaration shadows kotlin.Number for all code nested in InformationListResponse.
     */
    data class Number(
        @field:SerializedName("phone") val phone: String? = null,
        @field:SerializedName("provider") val provider: String? = null,
        @field:SerializedName("title") val title: String? = null
    ) : BaseModel()

    data class Bill(
        @field:SerializedName("phoneNumber") val phoneNumber: String? = null,
        @field:SerializedName("provider") val provider: String? = null,
        @field:SerializedName("type") val type: String? = null,
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("billId") val billId: String? = null,
        @field:SerializedName("subscriptionCode") val subscriptionCode: String? = null
    ) : BaseModel()

    data class Car(
        @field:SerializedName("carCardNumber") val carCardNumber: String? = null,
        @field:SerializedName("vinNumber") val vinNumber: String? = null,
        @field:SerializedName("type") val type: String? = null,
        @field:SerializedName("licenseNumber") val licenseNumber: String? = null
    ) : BaseModel()

    /**
     * All fields except gender are var, so a Passenger can be edited after parsing. The id
     * property carries no SerializedName, so its JSON key is taken from the property name.
     */
    data class Passenger(
        @field:SerializedName("firstNameEn") var firstNameEn: String? = null,
        @field:SerializedName("lastNameEn") var lastNameEn: String? = null,
        @field:SerializedName("firstNameFa") var firstNameFa: String? = null,
        @field:SerializedName("lastNameFa") var lastNameFa: String? = null,
        @field:SerializedName("gender") val gender: String? = null,
        @field:SerializedName("nationalId") var nationalId: String? = null,
        @field:SerializedName("birthday") var birthday: String? = null,

        var id: String? = null
    ) : BaseModel()

    /**
     * As a companion object, its functions are called on the outer class, e.g.
     * InformationListResponse.getBillIconRes("water").
     */
    companion object BillResources {
        // An unrecognised type returns 0, which is never a valid resource ID, so callers must
        // check for it before loading a drawable. For example, "gasSubscriptionCode" gives
        // R.drawable.ic_gas, while "tax" gives 0.
        fun getBillIconRes(billType: String): Int {
            return when (billType) {
                BillType.WATER.type -> R.drawable.ic_water_drop
                BillType.ELECTRICITY.type -> R.drawable.ic_bulb
                BillType.GASBILLID.type, BillType.GASSUBSCRIPTIONCODE.type -> R.drawable.ic_gas
                BillType.MOBILE.type -> R.drawable.ic_mobile
                BillType.LANDLINE.type -> R.drawable.ic_landline
                else -> 0
            }
        }

        // Unlike the icon lookup, an unknown type never yields 0: it falls back to
        // R.string.business_bill.
        fun getBillTitleRes(billType: String): Int {
            return when (billType) {
                BillType.WATER.type -> R.string.water_bill
                BillType.ELECTRICITY.type -> R.string.electricity_bill
                BillType.GASBILLID.type, BillType.GASSUBSCRIPTIONCODE.type -> R.string.gas_bill
                BillType.MOBILE.type -> R.string.mobile
                BillType.LANDLINE.type -> R.string.landline
                else -> R.string.business_bill
            }
        }

        // The operator string is compared with each MobileOperator value; anything else, including
        // an empty string, falls back to the generic ic_mobile icon.
        fun getOperatorIconRes(operator: String): Int {
            return when (operator) {
                MobileOperator.IRANCELL.value ->
                    R.drawable.ic_irancell

                MobileOperator.MCI.value ->
                    R.drawable.ic_hamrah_aval
                MobileOperator.RIGHTEL.value ->
                    R.drawable.ic_rightel
                MobileOperator.SHATEL.value ->
                    R.drawable.ic_shatel
                else -> R.drawable.ic_mobile
            }
        }
    }

    /**
     * DRIVINGLICENCE serialises as "drivingLicense", so the constant name and the wire string
     * differ in spelling.
     */
    enum class DocumentType(val type: String) {
        VEHICLE("vehicle"),
        TICKET("ticket"),
        DRIVINGLICENCE("drivingLicense")
    }
}
