/*
 * Carries a ResultRefundPresenter of Any in a lateinit field, which injection sets and this class
 * never reads.
 */
package ir.mimelin.android.ui.vitrin.flight.refund.result_of_refund

import app.core.view.BaseFragment
import resultrefund.ResultRefundPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ResultRefundFragment : BaseFragment() {
    lateinit var mPresenter: ResultRefundPresenter<Any>
}
