/*
 * Puts each kind of saved item under one closed type, so a when over ListEntry can be exhaustive.
 * Each subclass fixes its type string from the matching ItemType constant. Card entries wrap the
 * same DebitCard type that LocalRepository stores, while the other kinds wrap
 * InformationListResponse items.
 */
package details

import app.information.InformationListResponse.AddressItem
import app.information.InformationListResponse.BillItem
import app.information.InformationListResponse.CarItem
import app.information.InformationListResponse.ItemType
import app.information.InformationListResponse.NumberItem
import app.information.InformationListResponse.PassengerItem
import ir.mimelin.android.data.database.repository.debitcard.DebitCard

/** One saved item of My information, tagged with its kind (an ItemType value). */
sealed class ListEntry(val type: String) {
    class NumberEntry(val item: NumberItem) : ListEntry(ItemType.NUMBER.type)
    class BillEntry(val item: BillItem) : ListEntry(ItemType.BILL.type)
    class CarEntry(val item: CarItem) : ListEntry(ItemType.CAR.type)
    class CardEntry(val item: DebitCard) : ListEntry(ItemType.CARD.type)
    class AddressEntry(val item: AddressItem) : ListEntry(ItemType.ADDRESS.type)
    class PassengerEntry(val item: PassengerItem) : ListEntry(ItemType.PASSENGER.type)
}
