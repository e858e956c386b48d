/*
 * Holds a ReasonPresenter of Any. The lateinit field throws if read before injection.
 */
package ir.mimelin.android.ui.vitrin.flight.refund.reason

import app.core.view.BaseFragment
import reason.ReasonPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ReasonFragment : BaseFragment() {
    lateinit var mPresenter: ReasonPresenter<Any>
}
