/*
 * Puts the presenter from recentpaymentpresenter, typed to RecentPaymentView, straight into the
 * activity's mPresenter field, nothing else.
 */
package recentpayment;

import ir.mimelin.android.ui.vitrin.myItems.recentPayment.view.RecentPaymentActivity;
import recentpaymentpresenter.RecentPaymentPresenter;

/** Sets what ApplicationComponent injects into RecentPaymentActivity. */
public final class RecentPaymentActivityInjector {
  public static void inject(RecentPaymentActivity instance, RecentPaymentPresenter<RecentPaymentView> value) {
    instance.mPresenter = value;
  }
}
