/*
 * A BaseFragment holding the identity info presenter, typed to VerifyIdentityInfoView, in a
 * lateinit field that must be set before it is first read.
 */
package ir.mimelin.android.ui.profile.sections.identityVerification.verifyIdentityInfo.view

import app.core.view.BaseFragment
import verifyidentity.VerifyIdentityInfoView
import verifyidentitypresenter.VerifyIdentityInfoPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class VerifyIdentityInfoFragment : BaseFragment() {
    lateinit var mPresenter: VerifyIdentityInfoPresenter<VerifyIdentityInfoView>
}
