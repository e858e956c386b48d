/*
 * A one-method contract that fills SaveVehicleCardFragment's injected members in place.
 */
package mycars;

import ir.mimelin.android.ui.venesh.myCars.SaveVehicleCardFragment;

/** What Hilt_SaveVehicleCardFragment casts the fragment component to. */
public interface SaveVehicleCardFragmentComponent {
  void inject(SaveVehicleCardFragment fragment);
}
