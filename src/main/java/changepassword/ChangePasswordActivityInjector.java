/*
 * Gives ChangePasswordActivity its presenter, bound to ChangePasswordView, through one static
 * setter.
 */
package changepassword;

import changepasswordpresenter.ChangePasswordPresenter;
import ir.mimelin.android.ui.profile.tabs.others.changepass.view.ChangePasswordActivity;

/** Sets what ApplicationComponent injects into ChangePasswordActivity. */
public final class ChangePasswordActivityInjector {
  /**
   * A direct field write; mPresenter must be public, since it is set from another package.
   */
  public static void inject(ChangePasswordActivity instance, ChangePasswordPresenter<ChangePasswordView> value) {
    instance.mPresenter = value;
  }
}
