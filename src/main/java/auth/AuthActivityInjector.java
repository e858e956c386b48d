/*
 * Stores the given auth presenter in the activity's mPresenter field, overwriting any value there.
 */
package auth;

import authpresenter.AuthPresenter;
import ir.mimelin.android.ui.auth.self.view.AuthActivity;

/** Sets what ApplicationComponent injects into AuthActivity. */
public final class AuthActivityInjector {
  public static void inject(AuthActivity instance, AuthPresenter<AuthView> value) {
    instance.mPresenter = value;
  }
}
