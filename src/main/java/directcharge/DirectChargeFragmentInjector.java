/*
 * Assigns the given presenter straight to DirectChargeFragment's mPresenter field, replacing
 * whatever it held; the presenter is typed to DirectChargeView.
 */
package directcharge;

import directchargepresenter.DirectChargePresenter;
import ir.mimelin.android.ui.vitrin.phone.mobile.direct.view.DirectChargeFragment;

/** Sets what ApplicationComponent injects into DirectChargeFragment. */
public final class DirectChargeFragmentInjector {
  public static void inject(DirectChargeFragment instance, DirectChargePresenter<DirectChargeView> value) {
    instance.mPresenter = value;
  }
}
