/*
 * Assigns the presenter to NumbersActivity's mPresenter field by plain assignment; a second call
 * replaces the first.
 */
package numbers;

import ir.mimelin.android.ui.profile.tabs.others.numbers.view.NumbersActivity;
import numberspresenter.NumbersPresenter;

/** Sets what ApplicationComponent injects into NumbersActivity. */
public final class NumbersActivityInjector {
  public static void inject(NumbersActivity instance, NumbersPresenter<NumbersView> value) {
    instance.mPresenter = value;
  }
}
