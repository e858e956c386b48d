/*
 * Writes the presenter straight into the VerifyFragment's mPresenter field, replacing whatever
 * presenter it held before.
 */
package verify;

import ir.mimelin.android.ui.auth.verify.view.VerifyFragment;
import verifypresenter.VerifyPresenter;

/** Sets what ApplicationComponent injects into VerifyFragment. */
public final class VerifyFragmentInjector {
  public static void inject(VerifyFragment instance, VerifyPresenter<VerifyView> value) {
    instance.mPresenter = value;
  }
}
