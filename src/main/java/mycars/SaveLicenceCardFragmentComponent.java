/*
 * A one-method contract that fills SaveLicenceCardFragment's injected members in place.
 */
package mycars;

import ir.mimelin.android.ui.venesh.myCars.SaveLicenceCardFragment;

/** What Hilt_SaveLicenceCardFragment casts the fragment component to. */
public interface SaveLicenceCardFragmentComponent {
  void inject(SaveLicenceCardFragment fragment);
}
