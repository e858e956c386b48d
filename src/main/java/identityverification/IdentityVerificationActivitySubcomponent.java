/*
 * A component implementing this interface fills the activity's injected fields when inject is
 * called with that activity.
 */
package identityverification;

import ir.mimelin.android.ui.profile.sections.identityVerification.self.view.IdentityVerificationActivity;

/** What the Hilt_ base casts its component to, to inject IdentityVerificationActivity. */
public interface IdentityVerificationActivitySubcomponent {
  void inject(IdentityVerificationActivity instance);
}
