/*
 * Whatever implements this performs field injection on the ProfileFragment it is given.
 */
package ui.profile;

import ir.mimelin.android.ui.main.sections.profile.ProfileFragment;

/** What the Hilt_ base casts its component to, to inject ProfileFragment. */
public interface ProfileFragmentComponent {
  void inject(ProfileFragment instance);
}
