/*
 * Gives ChargeCodeFragment its presenter through one static setter.
 */
package chargecode;

import chargecodepresenter.ChargeCodePresenter;
import ir.mimelin.android.ui.vitrin.phone.mobile.code.view.ChargeCodeFragment;

/** Sets what ApplicationComponent injects into ChargeCodeFragment. */
public final class ChargeCodeFragmentInjector {
  /**
   * The presenter's view type is Object, so the view is not bound to any interface.
   */
  public static void inject(ChargeCodeFragment instance, ChargeCodePresenter<Object> value) {
    instance.mPresenter = value;
  }
}
