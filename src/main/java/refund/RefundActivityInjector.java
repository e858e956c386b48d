/*
 * Pairs the abstract inject the component implements with a static helper that writes the
 * presenter into mPresenter.
 */
package refund;

import ir.mimelin.android.ui.vitrin.flight.refund.RefundActivity;

/**
 * Sets RefundActivity's injected presenter (ApplicationComponent calls it); it is also the type the
 * Hilt_ base casts the component to, to inject the screen.
 */
public interface RefundActivityInjector {
  void inject(RefundActivity instance);

  /**
   * Static, so it is called on the interface name, not on an implementation.
   */
  public static void inject(RefundActivity instance, RefundPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
