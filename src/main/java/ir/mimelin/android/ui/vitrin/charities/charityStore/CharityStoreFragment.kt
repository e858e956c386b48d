/*
 * Holds a CharityStorePresenter typed for Any, which stays unset until injection fills the
 * lateinit field.
 */
package ir.mimelin.android.ui.vitrin.charities.charityStore

import app.core.view.BaseFragment
import charitystorepresenter.CharityStorePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CharityStoreFragment : BaseFragment() {
    lateinit var mPresenter: CharityStorePresenter<Any>
}
