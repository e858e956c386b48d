/*
 * Assigns the given presenter, typed to EarnIncomeView, directly to EarnIncomeFragment's
 * mPresenter field, overwriting any earlier value.
 */
package earnincome;

import earnincomepresenter.EarnIncomePresenter;
import ir.mimelin.android.ui.income.tabs.earn_income.self.view.EarnIncomeFragment;

/** Sets what ApplicationComponent injects into EarnIncomeFragment. */
public final class EarnIncomeFragmentInjector {
  public static void inject(EarnIncomeFragment instance, EarnIncomePresenter<EarnIncomeView> value) {
    instance.mPresenter = value;
  }
}
