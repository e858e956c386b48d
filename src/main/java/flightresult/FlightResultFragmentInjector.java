/*
 * Sets FlightResultFragment's mPresenter to the given presenter, which is typed to
 * FlightResultView, replacing any earlier one.
 */
package flightresult;

import ir.mimelin.android.ui.vitrin.flight.result.FlightResultFragment;

/** Sets what ApplicationComponent injects into FlightResultFragment. */
public final class FlightResultFragmentInjector {
  public static void inject(FlightResultFragment instance, FlightResultPresenter<FlightResultView> value) {
    instance.mPresenter = value;
  }
}
