/*
 * One entry point: inject fills the given LandingActivity's injected members in place.
 */
package landing;

import ir.mimelin.android.ui.landing.view.LandingActivity;

/** What the Hilt_ base casts its component to, to inject LandingActivity. */
public interface LandingActivityComponent {
  void inject(LandingActivity instance);
}
