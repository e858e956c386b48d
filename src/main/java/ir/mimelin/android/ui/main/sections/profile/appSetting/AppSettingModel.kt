package ir.mimelin.android.ui.main.sections.profile.appSetting

import androidx.annotation.StringRes

/** One row of the app settings list (minimal: the fields the settings views read and flip). */
class AppSettingModel(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    val hasSwitch: Boolean,
    val hasDivider: Boolean,
    var switchState: Boolean
)
