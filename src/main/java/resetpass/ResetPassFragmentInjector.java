/*
 * Puts the ResetPassView-typed presenter from resetpasspresenter straight into the fragment's
 * mPresenter field.
 */
package resetpass;

import ir.mimelin.android.ui.auth.password.reset.view.ResetPassFragment;
import resetpasspresenter.ResetPassPresenter;

/** Sets what ApplicationComponent injects into ResetPassFragment. */
public final class ResetPassFragmentInjector {
  public static void inject(ResetPassFragment instance, ResetPassPresenter<ResetPassView> value) {
    instance.mPresenter = value;
  }
}
