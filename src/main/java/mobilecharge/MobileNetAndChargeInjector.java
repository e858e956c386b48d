/*
 * Static setters for MobileNetAndChargeActivity's gson and mPresenter fields; each only assigns,
 * so they can run in either order.
 */
package mobilecharge;

import com.google.gson.Gson;
import ir.mimelin.android.ui.vitrin.phone.MobileNetAndChargeActivity;

/** Sets what ApplicationComponent injects into MobileNetAndChargeActivity. */
public final class MobileNetAndChargeInjector {
  public static void injectGson(MobileNetAndChargeActivity instance, Gson value) {
    instance.gson = value;
  }

  /**
   * Takes the non-generic PaymentPresenter.
   */
  public static void injectPayment(MobileNetAndChargeActivity instance, PaymentPresenter value) {
    instance.mPresenter = value;
  }
}
