package ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent

import charity.RecurrentPaymentsResponse
import java.io.Serializable

/** What the add-recurrent screen is opened for. */
sealed class Action : Serializable {
    /** Edits this recurring payment. */
    class Edit(val payment: RecurrentPaymentsResponse.RecurrentPayment) : Action()
}
