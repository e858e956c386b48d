/*
 * Declares the callback a screen uses to receive a list of referral entries.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view

import app.core.view.PaymentView
import user.ReferIdsResponse

interface InviteesView : PaymentView {
    fun showInvitees(ids: ArrayList<ReferIdsResponse.Entry>)
}
