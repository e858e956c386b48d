/*
 * Writes the given presenter straight into the activity's mPresenter field with no check, so a
 * null or a second call simply overwrites it.
 */
package crisp;

import ir.mimelin.android.ui.profile.tabs.others.crisp.CrispActivity;

/** Sets what ApplicationComponent injects into CrispActivity. */
public final class CrispActivityInjector {
  public static void inject(CrispActivity instance, CrispPresenter<CrispView> value) {
    instance.mPresenter = value;
  }
}
