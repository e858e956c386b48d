/*
 * Writes a presenter typed to MoneyTransferFinalizeView into the fragment's mPresenter field;
 * another call simply overwrites the earlier one.
 */
package transferfinalize;

import ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferFinalize.view.MoneyTransferFinalizeFragment;
import transferfinalizepresenter.MoneyTransferFinalizePresenter;

/** Sets what ApplicationComponent injects into MoneyTransferFinalizeFragment. */
public final class MoneyTransferFinalizeFragmentInjector {
  public static void inject(MoneyTransferFinalizeFragment instance, MoneyTransferFinalizePresenter<MoneyTransferFinalizeView> value) {
    instance.mPresenter = value;
  }
}
