/*
 * Puts the presenter, whose view type is Object, straight into the fragment's mPresenter field,
 * unchecked.
 */
package payfines;

import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.pay_fines.BillPayFinesFragment;

/** Sets what ApplicationComponent injects into BillPayFinesFragment. */
public final class BillPayFinesFragmentInjector {
  public static void inject(BillPayFinesFragment instance, BillPayFinesPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
