/*
 * Gives CarServicesActivity its presenter, bound to InsuranceCallback, through one static setter.
 */
package carservices;

import app.insurance.callback.InsuranceCallback;
import carservicespresenter.CarServicesPresenter;
import ir.mimelin.android.ui.venesh.view.CarServicesActivity;

/** Sets CarServicesActivity's injected presenter (ApplicationComponent's activity component calls it). */
public final class CarServicesActivityInjector {
  /**
   * The private constructor keeps the class from being instantiated; only the static method is
   * used.
   */
  private CarServicesActivityInjector() {
  }

  /**
   * A plain field write with no checks; mPresenter must be public, since it is set from another
   * package.
   */
  public static void inject(CarServicesActivity instance, CarServicesPresenter<InsuranceCallback> presenter) {
    instance.mPresenter = presenter;
  }
}
