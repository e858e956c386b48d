/*
 * Keeps the identity verification presenter, with Any as its view type, in a lateinit field that
 * throws if read unset.
 */
package ir.mimelin.android.ui.profile.sections.identityVerification.self.view

import identityverificationpresenter.IdentityVerificationPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class IdentityVerificationActivity : Hilt_IdentityVerificationActivity() {
    lateinit var mPresenter: IdentityVerificationPresenter<Any>
}
