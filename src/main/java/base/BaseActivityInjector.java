/*
 * Stores the given preference helper in the activity's preferenceHelper field, overwriting the
 * previous one.
 */
package base;

import hd.PreferenceHelper;
import ir.mimelin.android.ui.base.view.BaseActivity;

/** Sets the preferences ApplicationComponent gives every activity. */
public final class BaseActivityInjector {
  public static void inject(BaseActivity instance, PreferenceHelper value) {
    instance.preferenceHelper = value;
  }
}
