/*
 * Gives BaseCharityActivity its PaymentPresenter through one static setter.
 */
package charity;

import ir.mimelin.android.ui.vitrin.charities.baseActivity.BaseCharityActivity;
import mobilecharge.PaymentPresenter;

/** Sets what ApplicationComponent injects into BaseCharityActivity. */
public final class BaseCharityActivityInjector {
  /**
   * A direct field write; mPresenter must be public, since it is set from another package.
   */
  public static void inject(BaseCharityActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
