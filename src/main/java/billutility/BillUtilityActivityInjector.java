/*
 * The static inject must be called through the interface name, since Java does not inherit static
 * interface methods. It only stores the presenter in mPresenter.
 */
package billutility;

import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityActivity;
import mobilecharge.PaymentPresenter;

/**
 * What Hilt_BillUtilityActivity casts the activity component to; its static method sets the
 * activity's injected presenter (ApplicationComponent calls it).
 */
public interface BillUtilityActivityInjector {
  void inject(BillUtilityActivity activity);

  static void inject(BillUtilityActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
