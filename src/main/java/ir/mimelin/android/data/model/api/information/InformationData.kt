/*
 * Carries five optional lists of information items that Gson fills from the "number", "car",
 * "bill", "address" and "passenger" keys. Equality, hashing and the text form are written by hand
 * over those lists. writeToParcel flattens the lists in a fixed order, and the nested creator
 * rebuilds an instance by reading the parcel in that same order. Any change to the fields or their
 * encoding must therefore be made in both places.
 */
package ir.mimelin.android.data.model.api.information

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel
import com.google.gson.annotations.SerializedName
import app.information.InformationListResponse.AddressItem
import app.information.InformationListResponse.BillItem
import app.information.InformationListResponse.CarItem
import app.information.InformationListResponse.NumberItem
import app.information.InformationListResponse.PassengerItem

class InformationData(
  @SerializedName("number") val numbers: List<NumberItem>? = null,
  @SerializedName("car") val cars: List<CarItem>? = null,
  @SerializedName("bill") val bills: List<BillItem>? = null,
  @SerializedName("address") val addresses: List<AddressItem>? = null,
  @SerializedName("passenger") val passengers: List<PassengerItem>? = null
) : BaseModel(), Parcelable {
  /**
   * Nothing such as a file descriptor is written, so no content flags are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Lists are compared element by element, and two null lists match, but a null list never equals
   * an empty one.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InformationData) return false

    if (numbers != other.numbers) return false
    if (cars != other.cars) return false
    if (bills != other.bills) return false
    if (addresses != other.addresses) return false
    if (passengers != other.passengers) return false

    return true
  }

  /**
   * Folds the list hashes with multiplier 31, with null counting as 0, so when only numbers is set
   * with hash h the result is 31^4·h = 923521·h.
   */
  override fun hashCode(): Int {
    var result = numbers?.hashCode() ?: 0
    result = 31 * result + (cars?.hashCode() ?: 0)
    result = 31 * result + (bills?.hashCode() ?: 0)
    result = 31 * result + (addresses?.hashCode() ?: 0)
    result = 31 * result + (passengers?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "InformationData(number=$numbers, car=$cars, bill=$bills, address=$addresses, passenger=$passengers)"
  }

  // Each list is written as a presence flag, followed by its size and items when present
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Null writes only 0, while an empty list writes 1 then 0, so when numbers is null and cars is
    // empty the parcel starts 0, 1, 0.
    if (numbers == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(numbers.size)
      // Items go through Java serialization, so reading yields new objects rather than the same
      // instances.
      numbers.iterator().forEach { out.writeSerializable(it) }
    }

    if (cars == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(cars.size)
      cars.iterator().forEach { out.writeSerializable(it) }
    }

    if (bills == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(bills.size)
      bills.iterator().forEach { out.writeSerializable(it) }
    }

    if (addresses == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(addresses.size)
      addresses.iterator().forEach { out.writeSerializable(it) }
    }

    if (passengers == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(passengers.size)
      passengers.iterator().forEach { out.writeSerializable(it) }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InformationData> = InformationDataCreator()
    private class InformationDataCreator : Parcelable.Creator<InformationData> {
      override fun createFromParcel(parcel: Parcel): InformationData {
        // Arguments are evaluated left to right, so the reads follow the order in which
        // writeToParcel wrote the lists.
        return InformationData(
          if (parcel.readInt() == 0) null
          else {
            val size = parcel.readInt()
            val list = ArrayList<NumberItem>(size)
            for (i in 0 until size) {
              // If the write and read orders drift apart, this cast throws ClassCastException.
              list.add(parcel.readSerializable() as NumberItem)
            }
            list
          },
          if (parcel.readInt() == 0) null
          else {
            val size = parcel.readInt()
            val list = ArrayList<CarItem>(size)
            for (i in 0 until size) {
              list.add(parcel.readSerializable() as CarItem)
            }
            list
          },
          if (parcel.readInt() == 0) null
          else {
            val size = parcel.readInt()
            val list = ArrayList<BillItem>(size)
            for (i in 0 until size) {
              list.add(parcel.readSerializable() as BillItem)
            }
            list
          },
          if (parcel.readInt() == 0) null
          else {
            val size = parcel.readInt()
            val list = ArrayList<AddressItem>(size)
            for (i in 0 until size) {
              list.add(parcel.readSerializable() as AddressItem)
            }
            list
          },
          if (parcel.readInt() == 0) null
          else {
            val size = parcel.readInt()
            val list = ArrayList<PassengerItem>(size)
            for (i in 0 until size) {
              list.add(parcel.readSerializable() as PassengerItem)
            }
            list
          }
        )
      }

      // Returns an array of the requested size filled with nulls, as the Creator contract expects.
      override fun newArray(size: Int): Array<InformationData?> {
        return arrayOfNulls(size)
      }

    }
  }
}
