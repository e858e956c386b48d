/*
 * The component implements the abstract inject. The static inject, invoked on the interface name,
 * only stores the given presenter in the fragment's mPresenter.
 */
package billservice;

import ir.mimelin.android.ui.vitrin.bill.services.BillServiceFragment;

/**
 * Sets BillServiceFragment's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface BillServiceFragmentInjector {
  void inject(BillServiceFragment instance);

  public static void inject(BillServiceFragment instance, BillServicePresenter<Object> value) {
    instance.mPresenter = value;
  }
}
