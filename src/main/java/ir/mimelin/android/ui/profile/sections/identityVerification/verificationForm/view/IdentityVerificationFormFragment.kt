/*
 * A BaseFragment that keeps the form presenter, typed to IdentityVerificationFormView, in a
 * lateinit field, which must be assigned before any code reads it or the read throws.
 */
package ir.mimelin.android.ui.profile.sections.identityVerification.verificationForm.view

import app.core.view.BaseFragment
import verificationform.IdentityVerificationFormView
import verificationformpresenter.IdentityVerificationFormPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class IdentityVerificationFormFragment : BaseFragment() {
    lateinit var mPresenter: IdentityVerificationFormPresenter<IdentityVerificationFormView>
}
