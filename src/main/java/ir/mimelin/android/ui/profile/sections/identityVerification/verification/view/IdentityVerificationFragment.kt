/*
 * Keeps the verification presenter, typed to VerificationView, in a lateinit field; reading it
 * before assignment throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.profile.sections.identityVerification.verification.view

import verification.VerificationView
import verificationpresenter.VerificationPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class IdentityVerificationFragment : Hilt_IdentityVerificationFragment() {
    lateinit var mPresenter: VerificationPresenter<VerificationView>
}
