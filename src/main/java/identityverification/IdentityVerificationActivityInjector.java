/*
 * Assigns the given presenter, whose view type is Object, directly to
 * IdentityVerificationActivity's mPresenter field, replacing whatever value that field held
 * before.
 */
package identityverification;

import identityverificationpresenter.IdentityVerificationPresenter;
import ir.mimelin.android.ui.profile.sections.identityVerification.self.view.IdentityVerificationActivity;

/** Sets what ApplicationComponent injects into IdentityVerificationActivity. */
public final class IdentityVerificationActivityInjector {
  public static void inject(IdentityVerificationActivity instance, IdentityVerificationPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
