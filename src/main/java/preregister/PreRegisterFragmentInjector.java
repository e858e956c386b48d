/*
 * Puts the PreRegisterView-typed presenter from preregisterpresenter straight into the fragment's
 * mPresenter field, with nothing else set.
 */
package preregister;

import ir.mimelin.android.ui.auth.pre_register.view.PreRegisterFragment;
import preregisterpresenter.PreRegisterPresenter;

/** Sets what ApplicationComponent injects into PreRegisterFragment. */
public final class PreRegisterFragmentInjector {
  public static void inject(PreRegisterFragment instance, PreRegisterPresenter<PreRegisterView> value) {
    instance.mPresenter = value;
  }
}
