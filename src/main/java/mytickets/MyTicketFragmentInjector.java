/*
 * Puts the presenter into MyTicketFragment's mPresenter field by plain assignment.
 */
package mytickets;

import ir.mimelin.android.ui.vitrin.flight.myTickets.MyTicketFragment;

/** Sets what ApplicationComponent injects into MyTicketFragment. */
public final class MyTicketFragmentInjector {
  public static void inject(MyTicketFragment instance, MyTicketPresenter<MyTicketView> value) {
    instance.mPresenter = value;
  }
}
