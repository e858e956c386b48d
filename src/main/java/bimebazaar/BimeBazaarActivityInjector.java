/*
 * Assigns the given presenter implementation directly to the activity's mPresenter field,
 * replacing any previous value; nothing is created here.
 */
package bimebazaar;

import app.insurance.bimebazaar.BimeBazaarPresenterImpl;
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.BimeBazaarActivity;

/** Sets what ApplicationComponent injects into BimeBazaarActivity. */
public final class BimeBazaarActivityInjector {
  public static void inject(BimeBazaarActivity instance, BimeBazaarPresenterImpl value) {
    instance.mPresenter = value;
  }
}
