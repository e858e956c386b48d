/*
 * Holds a presenter typed to RecentPaymentView in a lateinit field; reading it before assignment
 * throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.vitrin.myItems.recentPayment.view

import ir.mimelin.android.ui.base.view.BaseActivity
import recentpayment.RecentPaymentView
import recentpaymentpresenter.RecentPaymentPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class RecentPaymentActivity : BaseActivity() {
    lateinit var mPresenter: RecentPaymentPresenter<RecentPaymentView>
}
