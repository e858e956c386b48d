package ir.mimelin.android.ui.vitrin.flight.passengers

import app.core.view.BaseFragment
import passengers.PassengersInformationPresenter
import passengers.PassengersInformationView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class PassengersInformationFragment : BaseFragment() {
    lateinit var mPresenter: PassengersInformationPresenter<PassengersInformationView>
}
