/*
 * Stacks two padded text choices on a white vertical layout; both are public, so the caller
 * attaches their click handlers.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import ir.mimelin.android.R
import utils.DimensUtils

/** The invitation choices (SendInvitationFragment's dialog): send the text, or invite contacts. */
class DialogFragmentInvitation(context: Context) : LinearLayout(context) {

    val sendInvitationLayout = choice(R.string.send_invitation_text)
    val inviteFriendsLayout = choice(R.string.invite_contacts)

    init {
        orientation = VERTICAL
        setBackgroundColor(android.graphics.Color.WHITE)
        addView(sendInvitationLayout)
        addView(inviteFriendsLayout)
    }

    private fun choice(text: Int) = TextView(context).apply {
        setText(text)
        // 16 dp converted to pixels, applied the same on all four sides.
        val padding = DimensUtils.dpToPx(16)
        setPadding(padding, padding, padding, padding)
    }
}
