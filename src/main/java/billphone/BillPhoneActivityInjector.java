/*
 * Writes the payment presenter into the phone-bill activity's mPresenter field, overwriting
 * whatever was assigned before.
 */
package billphone;

import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.BillPhoneActivity;
import mobilecharge.PaymentPresenter;

/** Sets what ApplicationComponent injects into BillPhoneActivity. */
public final class BillPhoneActivityInjector {
  public static void inject(BillPhoneActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
