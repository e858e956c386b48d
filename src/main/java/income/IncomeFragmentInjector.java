/*
 * Assigns the given presenter, whose view type is Object, directly to IncomeFragment's mPresenter
 * field.
 */
package income;

import incomepresenter.IncomePresenter;
import ir.mimelin.android.ui.income.self.view.IncomeFragment;

/** Sets what ApplicationComponent injects into IncomeFragment. */
public final class IncomeFragmentInjector {
  public static void inject(IncomeFragment instance, IncomePresenter<Object> value) {
    instance.mPresenter = value;
  }
}
