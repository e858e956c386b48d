/*
 * Contract for one settings row built with Splitties: setContent fills title, subtitle, switch and
 * divider, toggle flips the switch, and bind's default body passes an AppSettingModel's fields
 * straight to setContent.
 */
package app.settings.ui

import androidx.annotation.StringRes
import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingModel
import splitties.views.dsl.core.Ui

interface SettingItemView : Ui {
    fun setContent(@StringRes title: Int,@StringRes subTitle: Int, hasSwitch:Boolean,
                   hasDivider: Boolean, switchState: Boolean)
    fun setOnClickListener(onClickListener: (switchClicked: Boolean) -> Unit)
    fun toggle()
    fun bind(data: AppSettingModel) {
        setContent(data.title, data.subTitle, data.hasSwitch, data.hasDivider, data.switchState)
    }
}
