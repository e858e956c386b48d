/*
 * Assigns the presenter straight to the fragment's mPresenter field, so that field must be visible
 * to this package.
 */
package transactions;

import ir.mimelin.android.ui.transactions.view.TransactionsFragment;
import transactionspresenter.TransactionsPresenter;

/** Sets what ApplicationComponent injects into TransactionsFragment. */
public final class TransactionsFragmentInjector {
  public static void inject(TransactionsFragment instance, TransactionsPresenter<TransactionsView> value) {
    instance.mPresenter = value;
  }
}
