/*
 * Writes a presenter typed to MoneyTransferInitiateView into the fragment's mPresenter field;
 * repeated calls simply overwrite the earlier one.
 */
package transferinitiate;

import ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferInitiate.view.MoneyTransferInitiateFragment;
import transferinitiatepresenter.MoneyTransferInitiatePresenter;

/** Sets what ApplicationComponent injects into MoneyTransferInitiateFragment. */
public final class MoneyTransferInitiateFragmentInjector {
  public static void inject(MoneyTransferInitiateFragment instance, MoneyTransferInitiatePresenter<MoneyTransferInitiateView> value) {
    instance.mPresenter = value;
  }
}
