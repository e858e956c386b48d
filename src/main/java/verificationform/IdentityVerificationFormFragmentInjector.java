/*
 * Assigns a presenter typed to IdentityVerificationFormView to the fragment's mPresenter field,
 * which Java requires to be accessible from this package.
 */
package verificationform;

import ir.mimelin.android.ui.profile.sections.identityVerification.verificationForm.view.IdentityVerificationFormFragment;
import verificationformpresenter.IdentityVerificationFormPresenter;

/** Sets what ApplicationComponent injects into IdentityVerificationFormFragment. */
public final class IdentityVerificationFormFragmentInjector {
  public static void inject(IdentityVerificationFormFragment instance, IdentityVerificationFormPresenter<IdentityVerificationFormView> value) {
    instance.mPresenter = value;
  }
}
