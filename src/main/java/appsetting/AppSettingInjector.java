/*
 * Assigns the given settings presenter straight to the activity's mPresenter, replacing any
 * earlier value; it builds nothing itself.
 */
package appsetting;

import app.settings.ui.SettingPresenterImpl;
import base.BaseView;
import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingActivity;

/** Sets what ApplicationComponent injects into AppSettingActivity. */
public final class AppSettingInjector {
  public static void inject(AppSettingActivity instance, SettingPresenterImpl<BaseView> value) {
    instance.mPresenter = value;
  }
}
