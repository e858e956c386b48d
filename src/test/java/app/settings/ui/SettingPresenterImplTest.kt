/*
 * Checks that SettingPresenterImpl keeps settings through PresenterWorld's data manager. With
 * nothing saved, settings load as enabled and the presenter reports itself available. After a
 * disabled SettingModel is saved, both read back false. No view is attached, since loadSettings
 * and isAvailable return their answers directly.
 */
package app.settings.ui

import app.core.view.PaymentView
import app.presenter.PresenterWorld
import ir.mimelin.android.Base
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import setting.SettingModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class SettingPresenterImplTest {
    private val world = PresenterWorld()

    @After
    fun stop() = world.stop()

    @Test
    fun savedSettingsLoadBackAndTurnThePaymentsOff() {
        val presenter = SettingPresenterImpl<PaymentView>(world.dataManager, world.schedulers, world.disposables)
        assertEquals(listOf(true, true), listOf(presenter.loadSettings()?.isEnabled(), presenter.isAvailable()))
        presenter.saveSettings(SettingModel(enabled = false))
        assertEquals(listOf(false, false), listOf(presenter.loadSettings()?.isEnabled(), presenter.isAvailable()))
    }
}
