/*
 * Keeps two collaborators, a landing presenter and a Gson instance, in lateinit fields that are
 * assigned after construction.
 */
package ir.mimelin.android.ui.landing.view

import com.google.gson.Gson
import landing.LandingView
import landingpresenter.LandingPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class LandingActivity : Hilt_LandingActivity() {
    /**
     * Reading either field before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: LandingPresenter<LandingView>
    lateinit var gson: Gson
}
