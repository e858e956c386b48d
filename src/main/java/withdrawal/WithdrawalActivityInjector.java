/*
 * Sets the WithdrawalActivity's mPresenter field to the given presenter, writing the field
 * directly with no check.
 */
package withdrawal;

import ir.mimelin.android.ui.wallet.withdrawal.view.WithdrawalActivity;
import withdrawalpresenter.WithdrawalPresenter;

/** Sets what ApplicationComponent injects into WithdrawalActivity. */
public final class WithdrawalActivityInjector {
  public static void inject(WithdrawalActivity instance, WithdrawalPresenter<WithdrawalView> value) {
    instance.mPresenter = value;
  }
}
