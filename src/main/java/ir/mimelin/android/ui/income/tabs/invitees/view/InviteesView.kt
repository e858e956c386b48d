package ir.mimelin.android.ui.income.tabs.invitees.view

import app.core.view.PaymentView
import dd.ReferIdsResponse

/**
 * Receives the refer id entries offered for selection when sending invitations.
 */
interface InviteesView : PaymentView {
    fun showInvitees(ids: ArrayList<ReferIdsResponse.Entry>)
}
