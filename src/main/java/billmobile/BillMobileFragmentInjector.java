/*
 * The component implements the abstract inject. The static one is a plain helper, called on the
 * interface name, that stores the presenter in mPresenter.
 */
package billmobile;

import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.mobile.BillMobileFragment;

/**
 * Sets BillMobileFragment's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface BillMobileFragmentInjector {
  void inject(BillMobileFragment instance);

  public static void inject(BillMobileFragment instance, BillMobilePresenter<BillMobileView> value) {
    instance.mPresenter = value;
  }
}
