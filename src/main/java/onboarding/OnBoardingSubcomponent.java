/*
 * One inject method through which the component fills an OnBoardingActivity's fields.
 */
package onboarding;

import ir.mimelin.android.ui.onboarding.OnBoardingActivity;

/** What the Hilt_ base casts its component to, to inject OnBoardingActivity. */
public interface OnBoardingSubcomponent {
  void inject(OnBoardingActivity instance);
}
