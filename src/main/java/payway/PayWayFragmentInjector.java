/*
 * Puts the PayWayView-typed presenter straight into the fragment's mPresenter field, nothing more.
 */
package payway;

import ir.mimelin.android.ui.vitrin.flight.refund.pay_way.PayWayFragment;

/** Sets what ApplicationComponent injects into PayWayFragment. */
public final class PayWayFragmentInjector {
  public static void inject(PayWayFragment instance, PayWayPresenter<PayWayView> value) {
    instance.mPresenter = value;
  }
}
