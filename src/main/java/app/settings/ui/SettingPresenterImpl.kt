/*
 * Delegates saving and loading settings to the DataManager held by BasePresenter, with no
 * threading or caching of its own, and loadSettings returns getSetting's result as it is.
 */
package app.settings.ui

import app.core.view.PaymentView
import app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import app.presenter.BasePresenter
import setting.SettingModel
import scheduler.SchedulerProvider

class SettingPresenterImpl<V : PaymentView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SettingPresenter<V> {

    override fun saveSettings(settingModel: SettingModel) {
        dataManager.setSetting(settingModel)
    }

    override fun loadSettings() = dataManager.getSetting()
}
