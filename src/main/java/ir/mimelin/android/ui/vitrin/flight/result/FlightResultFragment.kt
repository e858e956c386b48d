/*
 * Keeps a FlightResultPresenter bound to FlightResultView. Reading the lateinit field before
 * injection has set it throws an exception.
 */
package ir.mimelin.android.ui.vitrin.flight.result

import app.core.view.BaseFragment
import flightresult.FlightResultPresenter
import flightresult.FlightResultView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class FlightResultFragment : BaseFragment() {
    lateinit var mPresenter: FlightResultPresenter<FlightResultView>
}
