/*
 * Two independent static setters for LandingActivity's mPresenter and gson fields, which must be
 * public to be set from this package.
 */
package landing;

import com.google.gson.Gson;
import ir.mimelin.android.ui.landing.view.LandingActivity;
import landingpresenter.LandingPresenter;

/** Sets what ApplicationComponent injects into LandingActivity. */
public final class LandingActivityInjector {
  /**
   * Plain field assignment: a second call replaces the first value.
   */
  public static void injectLanding(LandingActivity instance, LandingPresenter<LandingView> value) {
    instance.mPresenter = value;
  }

  public static void injectGson(LandingActivity instance, Gson value) {
    instance.gson = value;
  }
}
