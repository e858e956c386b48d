/*
 * Assigns the given presenter, typed to IdentifierCodeView, directly to IdentifierCodeActivity's
 * mPresenter field, overwriting whatever was stored there before.
 */
package identifiercode;

import identifiercodepresenter.IdentifierCodePresenter;
import ir.mimelin.android.ui.profile.tabs.others.identifier_code.view.IdentifierCodeActivity;

/** Sets what ApplicationComponent injects into IdentifierCodeActivity. */
public final class IdentifierCodeActivityInjector {
  public static void inject(IdentifierCodeActivity instance, IdentifierCodePresenter<IdentifierCodeView> value) {
    instance.mPresenter = value;
  }
}
