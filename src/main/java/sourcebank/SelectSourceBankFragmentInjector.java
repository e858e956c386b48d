/*
 * Joins the component's abstract inject with a static helper that stores a SourceBankView-typed
 * SourceBankPresenter in mPresenter.
 */
package sourcebank;

import ir.mimelin.android.ui.vitrin.moneytransfer.source_bank.SelectSourceBankFragment;

/**
 * Sets SelectSourceBankFragment's injected presenter (ApplicationComponent calls it); it is also the
 * type the Hilt_ base casts the component to, to inject the screen.
 */
public interface SelectSourceBankFragmentInjector {
  void inject(SelectSourceBankFragment instance);

  /**
   * Called through the interface name, as Java static interface methods are.
   */
  public static void inject(SelectSourceBankFragment instance, SourceBankPresenter<SourceBankView> value) {
    instance.mPresenter = value;
  }
}
