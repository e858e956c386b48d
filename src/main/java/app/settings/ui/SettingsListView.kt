/*
 * Contract for the settings list screen: showSettings displays the rows, and onItemClickListener
 * receives the tapped model.
 */
package app.settings.ui

import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingModel
import splitties.views.dsl.core.Ui

interface SettingsListView : Ui {
    fun showSettings(data: List<AppSettingModel>)
    var onItemClickListener: (model: AppSettingModel) -> Unit
}
