/*
 * Writes the given presenter into the WalletActivity's mPresenter field, replacing any earlier
 * one.
 */
package wallet;

import ir.mimelin.android.ui.wallet.wallet.view.WalletActivity;
import walletpresenter.WalletPresenter;

/** Sets what ApplicationComponent injects into WalletActivity. */
public final class WalletActivityInjector {
  public static void inject(WalletActivity instance, WalletPresenter<WalletView> value) {
    instance.mPresenter = value;
  }
}
