package app.bill

import app.information.EditBillRequest

/** What a screen asks of the saved-information view model. */
sealed class BillIntent {
    /** Loads the saved information and the cards on this device. */
    object Load : BillIntent()

    /** Clears what is shown and loads again. */
    object Reload : BillIntent()

    /** Saves a new or changed item. */
    class Edit(val request: EditBillRequest) : BillIntent()

    /** Deletes the saved item with this id. */
    class Delete(val id: String) : BillIntent()
}
