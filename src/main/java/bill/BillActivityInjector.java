/*
 * Copies the payment presenter reference into the bill activity's mPresenter field; nothing else
 * happens.
 */
package bill;

import ir.mimelin.android.ui.vitrin.bill.BillActivity;
import mobilecharge.PaymentPresenter;

/** Sets what ApplicationComponent injects into BillActivity. */
public final class BillActivityInjector {
  public static void inject(BillActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
