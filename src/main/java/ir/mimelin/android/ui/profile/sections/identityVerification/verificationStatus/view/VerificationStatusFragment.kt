/*
 * A BaseFragment that keeps the status presenter, typed to VerificationStatusView, in a lateinit
 * field; any read before assignment throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.profile.sections.identityVerification.verificationStatus.view

import app.core.view.BaseFragment
import verificationstatus.VerificationStatusView
import verificationstatuspresenter.VerificationStatusPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class VerificationStatusFragment : BaseFragment() {
    lateinit var mPresenter: VerificationStatusPresenter<VerificationStatusView>
}
