/*
 * Gives CharityStoreFragment its presenter through one static setter.
 */
package charitystore;

import charitystorepresenter.CharityStorePresenter;
import ir.mimelin.android.ui.vitrin.charities.charityStore.CharityStoreFragment;

/** Sets what ApplicationComponent injects into CharityStoreFragment. */
public final class CharityStoreFragmentInjector {
  /**
   * The presenter's view type is Object; mPresenter must be public, since it is set from another
   * package.
   */
  public static void inject(CharityStoreFragment instance, CharityStorePresenter<Object> value) {
    instance.mPresenter = value;
  }
}
