/*
 * Holds a presenter typed to InternetPackageView in a lateinit field; reading it before assignment
 * throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.vitrin.phone.internet.packages.view

import internetpackage.InternetPackageView
import internetpackagepresenter.InternetPackagePresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class InternetPackageActivity : BaseActivity() {
    lateinit var mPresenter: InternetPackagePresenter<InternetPackageView>
}
