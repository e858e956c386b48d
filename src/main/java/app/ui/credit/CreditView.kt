/*
 * Declares a splitties Ui contract for a credit screen: credit item lists, a limit picker, card
 * details and an action callback.
 */
package app.ui.credit

import android.content.Context

import model.CreditItem

import splitties.views.dsl.core.Ui

interface CreditView : Ui {
    fun setCredits(creditData: ArrayList<CreditItem>)
    fun showCredits(creditData: ArrayList<CreditItem>)
    fun showNumberPicker(summary: Context, action: (limit: Int) -> Unit, isLimited: Boolean)
    fun setCardDetails(cardNumber: String, name: String, creditAmount: String)
    fun setOnAction(action: () -> Unit)
}
