/*
 * Assigns the given presenter, typed to PassengersInformationView, straight to the fragment's
 * mPresenter field; nothing else is set or checked.
 */
package passengers;

import ir.mimelin.android.ui.vitrin.flight.passengers.PassengersInformationFragment;

/** Sets what ApplicationComponent injects into PassengersInformationFragment. */
public final class PassengersInformationFragmentInjector {
  public static void inject(PassengersInformationFragment instance, PassengersInformationPresenter<PassengersInformationView> value) {
    instance.mPresenter = value;
  }
}
