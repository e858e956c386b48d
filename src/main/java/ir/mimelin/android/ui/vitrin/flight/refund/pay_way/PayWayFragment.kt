/*
 * Keeps a PayWayPresenter for PayWayView in a lateinit field that injection assigns and this class
 * never reads.
 */
package ir.mimelin.android.ui.vitrin.flight.refund.pay_way

import app.core.view.BaseFragment
import payway.PayWayPresenter
import payway.PayWayView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class PayWayFragment : BaseFragment() {
    lateinit var mPresenter: PayWayPresenter<PayWayView>
}
