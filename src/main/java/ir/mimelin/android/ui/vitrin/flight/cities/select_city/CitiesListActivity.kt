/*
 * Holds a CitiesListPresenter for CitiesListView. As a lateinit field it has no value until
 * injected, and early reads throw.
 */
package ir.mimelin.android.ui.vitrin.flight.cities.select_city

import citieslist.CitiesListPresenter
import citieslist.CitiesListView
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CitiesListActivity : BaseActivity() {
    lateinit var mPresenter: CitiesListPresenter<CitiesListView>
}
