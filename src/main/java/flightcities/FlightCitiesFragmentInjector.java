/*
 * Assigns the given presenter, whose view type is Object rather than a view interface, to
 * FlightCitiesFragment's mPresenter.
 */
package flightcities;

import ir.mimelin.android.ui.vitrin.flight.cities.FlightCitiesFragment;

/** Sets what ApplicationComponent injects into FlightCitiesFragment. */
public final class FlightCitiesFragmentInjector {
  public static void inject(FlightCitiesFragment instance, FlightCitiesPresenter<Object> value) {
    instance.mPresenter = value;
  }
}
