/*
 * Keeps the onboarding presenter, typed to Any as its view, in a lateinit field set after
 * construction.
 */
package ir.mimelin.android.ui.onboarding

import onboarding.OnBoardingPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class OnBoardingActivity : Hilt_OnBoardingActivity() {
    lateinit var mPresenter: OnBoardingPresenter<Any>
}
