/*
 * Keeps the settings presenter, typed to the base view, in a lateinit field that throws if read
 * before assignment.
 */
package ir.mimelin.android.ui.main.sections.profile.appSetting

import app.settings.ui.SettingPresenterImpl
import base.BaseView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AppSettingActivity : Hilt_AppSettingActivity() {
    lateinit var mPresenter: SettingPresenterImpl<BaseView>
}
