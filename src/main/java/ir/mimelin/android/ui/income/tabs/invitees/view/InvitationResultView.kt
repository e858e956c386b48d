/*
 * Declares the screen callbacks for an invitation result: the pre-registration response, the split
 * of successful and failed invitations from a post, and an invite count.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view

import app.core.view.PaymentView
import user.PreregisterFriendsPostResponse
import user.PreregisterFriendsResponse

interface InvitationResultView : PaymentView {
    fun showInviteResponse(response: PreregisterFriendsResponse.Result)
    fun showInviteResults(
        responseSuccessful: ArrayList<PreregisterFriendsPostResponse.Success>,
        responseUnsuccessful: ArrayList<PreregisterFriendsPostResponse.Failure>
    )

    fun showInviteCount(number: Int)
}
