/*
 * Writes a UserIncomePresenter bound to UserIncomeView into the activity's mPresenter field.
 */
package userincome;

import ir.mimelin.android.ui.income.tabs.earn_income.userIncomeInfo.UserIncomeInfoActivity;

/** Sets what ApplicationComponent injects into UserIncomeInfoActivity. */
public final class UserIncomeInfoInjector {
  public static void inject(UserIncomeInfoActivity instance, UserIncomePresenter<UserIncomeView> value) {
    instance.mPresenter = value;
  }
}
