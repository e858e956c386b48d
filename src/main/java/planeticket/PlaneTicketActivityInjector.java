/*
 * Puts a PaymentPresenter from the mobilecharge package straight into the activity's mPresenter
 * field.
 */
package planeticket;

import ir.mimelin.android.ui.vitrin.flight.self.PlaneTicketActivity;
import mobilecharge.PaymentPresenter;

/** Sets what ApplicationComponent injects into PlaneTicketActivity. */
public final class PlaneTicketActivityInjector {
  public static void inject(PlaneTicketActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
