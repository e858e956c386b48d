/*
 * Hands a presenter built by the component to an InternetFragment by writing its mPresenter field
 * directly, with no check on either argument.
 */
package internet;

import internetpresenter.InternetPresenter;
import ir.mimelin.android.ui.vitrin.phone.internet.view.InternetFragment;

/** Sets what ApplicationComponent injects into InternetFragment. */
public final class InternetFragmentInjector {
  public static void inject(InternetFragment instance, InternetPresenter<InternetView> value) {
    instance.mPresenter = value;
  }
}
