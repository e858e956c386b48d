/*
 * Puts the Object-typed ResultRefundPresenter straight into the fragment's mPresenter field;
 * nothing else happens.
 */
package resultrefund;

import ir.mimelin.android.ui.vitrin.flight.refund.result_of_refund.ResultRefundFragment;

/** Sets what ApplicationComponent injects into ResultRefundFragment. */
public final class ResultRefundFragmentInjector {
  public static void inject(ResultRefundFragment instance, ResultRefundPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
