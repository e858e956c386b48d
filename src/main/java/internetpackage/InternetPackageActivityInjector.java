/*
 * Writes the component-built presenter straight into an InternetPackageActivity's mPresenter
 * field. Nothing is checked, so whatever value arrives, null included, is what the activity then
 * holds.
 */
package internetpackage;

import internetpackagepresenter.InternetPackagePresenter;
import ir.mimelin.android.ui.vitrin.phone.internet.packages.view.InternetPackageActivity;

/** Sets what ApplicationComponent injects into InternetPackageActivity. */
public final class InternetPackageActivityInjector {
  public static void inject(InternetPackageActivity instance, InternetPackagePresenter<InternetPackageView> value) {
    instance.mPresenter = value;
  }
}
