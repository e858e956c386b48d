/*
 * Keeps a MyTicketPresenter bound to MyTicketView in a lateinit field that only injection assigns.
 */
package ir.mimelin.android.ui.vitrin.flight.myTickets

import app.core.view.BaseFragment
import mytickets.MyTicketPresenter
import mytickets.MyTicketView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MyTicketFragment : BaseFragment() {
    lateinit var mPresenter: MyTicketPresenter<MyTicketView>
}
