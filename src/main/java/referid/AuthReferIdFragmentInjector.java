/*
 * Puts the AuthReferIdView-typed presenter from referidpresenter straight into the fragment's
 * mPresenter field.
 */
package referid;

import ir.mimelin.android.ui.auth.refer_id.view.AuthReferIdFragment;
import referidpresenter.AuthReferIdPresenter;

/** Sets what ApplicationComponent injects into AuthReferIdFragment. */
public final class AuthReferIdFragmentInjector {
  public static void inject(AuthReferIdFragment instance, AuthReferIdPresenter<AuthReferIdView> value) {
    instance.mPresenter = value;
  }
}
