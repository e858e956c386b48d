/*
 * Writes the presenter, with Object as its view type, into OnBoardingActivity's mPresenter field.
 */
package onboarding;

import ir.mimelin.android.ui.onboarding.OnBoardingActivity;

/** Sets what ApplicationComponent injects into OnBoardingActivity. */
public final class OnBoardingActivityInjector {
  public static void inject(OnBoardingActivity instance, OnBoardingPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
