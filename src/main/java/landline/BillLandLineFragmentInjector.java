/*
 * Writes the presenter straight into BillLandLineFragment's mPresenter field, which must therefore
 * be reachable from this package.
 */
package landline;

import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.land_line.BillLandLineFragment;

/** Sets what ApplicationComponent injects into BillLandLineFragment. */
public final class BillLandLineFragmentInjector {
  public static void inject(BillLandLineFragment instance, BillLandLinePresenter<BillLandLineView> value) {
    instance.mPresenter = value;
  }
}
