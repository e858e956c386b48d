/*
 * Writes the presenter straight into the activity's mPresenter field; the private constructor
 * leaves only this static method.
 */
package addbill;

import ir.mimelin.android.ui.vitrin.bill.add_bill.AddBillActivity;

/** Sets AddBillActivity's injected presenter (ApplicationComponent calls it). */
public final class AddBillActivityInjector {
  private AddBillActivityInjector() {
  }

  public static void inject(AddBillActivity instance, BillPresenter<BillView> value) {
    instance.mPresenter = value;
  }
}
