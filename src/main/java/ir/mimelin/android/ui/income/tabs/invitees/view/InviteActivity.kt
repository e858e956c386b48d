/*
 * Builds its content in code as a single FrameLayout and puts the invitation fragment into it on
 * the first creation only.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view

import android.os.Bundle
import android.widget.FrameLayout
import ir.mimelin.android.R
import ir.mimelin.android.ui.base.view.BaseActivity

/**
 * Hosts SendInvitationFragment, which reads this activity's "sendSmsChecked" extra ("true" or
 * "false") and finishes it once the invitation goes on to the contacts.
 */
class InviteActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.inviteContainer })
        // After recreation the fragment manager restores the earlier fragment by itself, so adding
        // one again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.inviteContainer, SendInvitationFragment()).commit()
        }
    }
}
