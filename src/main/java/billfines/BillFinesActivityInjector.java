/*
 * Writes the shared payment presenter into the fines activity's mPresenter field and returns; it
 * creates nothing.
 */
package billfines;

import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.BillFinesActivity;
import mobilecharge.PaymentPresenter;

/** Sets what ApplicationComponent injects into BillFinesActivity. */
public final class BillFinesActivityInjector {
  public static void inject(BillFinesActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
