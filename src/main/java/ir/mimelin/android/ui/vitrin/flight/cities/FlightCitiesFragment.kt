/*
 * Carries a FlightCitiesPresenter of Any in a lateinit field that injection sets. This class never
 * reads it.
 */
package ir.mimelin.android.ui.vitrin.flight.cities

import app.core.view.BaseFragment
import flightcities.FlightCitiesPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class FlightCitiesFragment : BaseFragment() {
    lateinit var mPresenter: FlightCitiesPresenter<Any>
}
