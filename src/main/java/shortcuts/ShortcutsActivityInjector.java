/*
 * Puts the ShortcutsView-typed presenter from shortcutspresenter straight into the activity's
 * mPresenter field, nothing more.
 */
package shortcuts;

import ir.mimelin.android.ui.profile.tabs.others.shortcuts.view.ShortcutsActivity;
import shortcutspresenter.ShortcutsPresenter;

/** Sets what ApplicationComponent injects into ShortcutsActivity. */
public final class ShortcutsActivityInjector {
  public static void inject(ShortcutsActivity instance, ShortcutsPresenter<ShortcutsView> value) {
    instance.mPresenter = value;
  }
}
