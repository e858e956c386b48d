/*
 * Writes the presenter into MoneyTransferActivity's mPresenter field, which therefore must be
 * non-private and reachable from this package.
 */
package moneytransfer;

import ir.mimelin.android.ui.vitrin.moneytransfer.view.MoneyTransferActivity;
import moneytransferpresenter.MoneyTransferPresenter;

/** Sets what ApplicationComponent injects into MoneyTransferActivity. */
public final class MoneyTransferActivityInjector {
  public static void inject(MoneyTransferActivity instance, MoneyTransferPresenter<MoneyTransferView> value) {
    instance.mPresenter = value;
  }
}
