/*
 * Assigns the presenter, typed to VerificationView, to the fragment's mPresenter field, which must
 * be visible from this package; another call simply replaces it.
 */
package verification;

import ir.mimelin.android.ui.profile.sections.identityVerification.verification.view.IdentityVerificationFragment;
import verificationpresenter.VerificationPresenter;

/** Sets what ApplicationComponent injects into IdentityVerificationFragment. */
public final class IdentityVerificationFragmentInjector {
  public static void inject(IdentityVerificationFragment instance, VerificationPresenter<VerificationView> value) {
    instance.mPresenter = value;
  }
}
