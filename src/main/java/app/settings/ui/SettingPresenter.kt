/*
 * Presenter contract for app settings: saveSettings stores a SettingModel, and loadSettings
 * returns one or null.
 */
package app.settings.ui

import app.core.view.PaymentView
import app.presenter.MvpPresenter
import setting.SettingModel

interface SettingPresenter<V : PaymentView>: MvpPresenter<V> {
    fun saveSettings(settingModel: SettingModel)
    fun loadSettings(): SettingModel?
}
