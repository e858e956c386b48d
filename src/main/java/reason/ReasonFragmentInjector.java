/*
 * Puts the Object-typed presenter straight into the fragment's mPresenter field.
 */
package reason;

import ir.mimelin.android.ui.vitrin.flight.refund.reason.ReasonFragment;

/** Sets what ApplicationComponent injects into ReasonFragment. */
public final class ReasonFragmentInjector {
  public static void inject(ReasonFragment instance, ReasonPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
