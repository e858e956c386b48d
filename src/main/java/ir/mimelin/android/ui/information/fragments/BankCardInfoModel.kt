/*
 * Carries a bank card's owner, card number and IBAN, plus an optional expiry year, expiry month
 * and icon, across a Parcel. writeToParcel writes the six fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Adding or reordering a field
 * therefore means changing both methods together.
 */
package ir.mimelin.android.ui.information.fragments

import android.os.Parcel
import android.os.Parcelable

class BankCardInfoModel(
    val owner: String,
    val bankCardNumber: String,
    val iban: String,
    val expirationYear: String? = null,
    val expirationMonth: String? = null,
    val icon: Int? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<BankCardInfoModel> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The first three reads
         * use !!, so a parcel that holds null in any of those slots throws a NullPointerException
         * instead of building a model.
         */
        override fun createFromParcel(parcel: Parcel): BankCardInfoModel {
            return BankCardInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                // A zero presence flag means the icon was null
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BankCardInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(owner)
        dest.writeString(bankCardNumber)
        dest.writeString(iban)
        dest.writeString(expirationYear)
        dest.writeString(expirationMonth)
        // Presence flag first, then the icon value itself
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
    }


}
