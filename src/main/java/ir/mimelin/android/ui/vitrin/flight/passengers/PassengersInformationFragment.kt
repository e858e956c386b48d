/*
 * Holds its injected presenter and defines InfoArgs, a Serializable holder of flight id, flight
 * and title, each of which may be null. Serializing InfoArgs fails at runtime if the FlightInfo it
 * holds is not itself Serializable.
 */
package ir.mimelin.android.ui.vitrin.flight.passengers

import app.core.view.BaseFragment
import flight.FlightInfo
import java.io.Serializable
import passengers.PassengersInformationPresenter
import passengers.PassengersInformationView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class PassengersInformationFragment : BaseFragment() {
    lateinit var mPresenter: PassengersInformationPresenter<PassengersInformationView>

    /** What it hands SelectInformationActivity ("info"): the flight and the title over the form. */
    class InfoArgs(val flightId: String?, val flight: FlightInfo?, val title: String?) : Serializable
}
