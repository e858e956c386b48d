/*
 * Whatever implements this performs field injection on the IdentityVerificationFragment passed in.
 */
package verification;

import ir.mimelin.android.ui.profile.sections.identityVerification.verification.view.IdentityVerificationFragment;

/** What the Hilt_ base casts its component to, to inject IdentityVerificationFragment. */
public interface IdentityVerificationFragmentSubcomponent {
  void inject(IdentityVerificationFragment instance);
}
