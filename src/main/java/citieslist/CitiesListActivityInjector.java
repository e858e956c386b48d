/*
 * Gives CitiesListActivity its presenter, bound to CitiesListView, through one static setter.
 */
package citieslist;

import ir.mimelin.android.ui.vitrin.flight.cities.select_city.CitiesListActivity;

/** Sets what ApplicationComponent injects into CitiesListActivity. */
public final class CitiesListActivityInjector {
  public static void inject(CitiesListActivity instance, CitiesListPresenter<CitiesListView> value) {
    instance.mPresenter = value;
  }
}
