/*
 * Reads the invitation extras when created and shows the SMS text in a single TextView. Each
 * result the presenter reports later replaces that text, so the screen always shows whichever show
 * method ran last.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view

import android.os.Bundle
import android.widget.TextView
import invitees.ContactPresenter
import ir.mimelin.android.R
import ir.mimelin.android.ui.base.view.BaseActivity
import user.PreregisterFriendsPostResponse
import user.PreregisterFriendsResponse

/**
 * Receives the invitation from SendInvitationFragment (extras ID: the refer id, SMS_CHECKED:
 * whether to send it by SMS, SMS_BODY: its text) and shows the invitation results.
 */
class ContactActivity : BaseActivity(), ContactView {
    lateinit var mPresenter: ContactPresenter<ContactView>

    var referId = ""
    var smsChecked = false
    var smsBody = ""
    private lateinit var result: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty strings and false, so the screen still opens when they
        // are absent.
        referId = intent.getStringExtra("ID").orEmpty()
        smsChecked = intent.getBooleanExtra("SMS_CHECKED", false)
        smsBody = intent.getStringExtra("SMS_BODY").orEmpty()
        // This TextView is the whole content view. Every show method below overwrites its text and
        // none of them appends to it.
        result = TextView(this).apply { text = smsBody }
        setContentView(result)
    }

    override fun showInviteResponse(response: PreregisterFriendsResponse.Result) {
        // A null friends list shows as blank; otherwise each friend appears on its own line.
        result.text = response.friends.orEmpty().joinToString("\n")
    }

    override fun showInviteResults(
        responseSuccessful: ArrayList<PreregisterFriendsPostResponse.Success>,
        responseUnsuccessful: ArrayList<PreregisterFriendsPostResponse.Failure>
    ) {
        // Only the two counts reach the screen, as the two format arguments of the invite_results
        // string.
        result.text = getString(R.string.invite_results, responseSuccessful.size, responseUnsuccessful.size)
    }

    override fun showInviteCount(number: Int) {
        result.text = getString(R.string.invite_count, number)
    }
}
