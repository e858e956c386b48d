/*
 * Stores a ListOfPersonPresenter typed to ListOfPersonView. The field is lateinit, so it must be
 * injected before any read succeeds.
 */
package ir.mimelin.android.ui.vitrin.flight.refund.list_of_person

import app.core.view.BaseFragment
import listofperson.ListOfPersonPresenter
import listofperson.ListOfPersonView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ListOfPersonFragment : BaseFragment() {
    lateinit var mPresenter: ListOfPersonPresenter<ListOfPersonView>
}
