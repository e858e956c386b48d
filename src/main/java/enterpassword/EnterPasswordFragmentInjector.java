/*
 * Writes the given presenter, typed to EnterPasswordView, straight into EnterPasswordFragment's
 * mPresenter field, replacing any previous one.
 */
package enterpassword;

import enterpasswordpresenter.EnterPasswordPresenter;
import ir.mimelin.android.ui.auth.enter_password.view.EnterPasswordFragment;

/** Sets what ApplicationComponent injects into EnterPasswordFragment. */
public final class EnterPasswordFragmentInjector {
  public static void inject(EnterPasswordFragment instance, EnterPasswordPresenter<EnterPasswordView> value) {
    instance.mPresenter = value;
  }
}
