/*
 * Declares the single member-injection method a component implements for the settings activity.
 */
package app.settings.ui;

import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingActivity;

/** What the Hilt_ base casts its component to, to inject AppSettingActivity. */
public interface AppSettingSubcomponent {
  void inject(AppSettingActivity instance);
}
