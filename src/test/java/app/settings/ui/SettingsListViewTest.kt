/*
 * Shows SettingsListViewImpl in a Robolectric activity and checks its rows and its click handling.
 * Two AppSettingModel items are shown, and the main looper is idled so the RecyclerView lays out
 * its rows. The rows are then read by walking the view tree. A tap on the switch row must flip the
 * model's switchState, check the row's SwitchCompat, and report the new state to
 * onItemClickListener exactly once.
 */
package app.settings.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import ir.mimelin.android.R
import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsListViewTest {

    /**
     * Flattens a view and all its descendants depth-first, parent before children, so tests can
     * find views without knowing layout ids.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun settingsListShowsItsItemsAndATapFlipsTheSwitchRowOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val view = SettingsListViewImpl(activity)
        val reported = mutableListOf<Boolean>()
        view.onItemClickListener = { reported += it.switchState }
        activity.setContentView(view.root)
        val items = listOf(
            AppSettingModel(R.string.history, R.string.today, hasSwitch = true, hasDivider = true, switchState = false),
            AppSettingModel(R.string.app_settings, R.string.date, hasSwitch = false, hasDivider = false, switchState = false)
        )
        view.showSettings(items)
        // Without idling, the RecyclerView has laid out no children, and rows below would be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = view.root.all().filterIsInstance<RecyclerView>().single().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // SwitchCompat is a TextView subclass, so it is filtered out to leave only the row's two
        // texts, in layout order.
        assertEquals(listOf(activity.getString(R.string.history), activity.getString(R.string.today)),
            rows[0].all().filterIsInstance<TextView>().filter { it !is SwitchCompat }.map { it.text.toString() })
        assertTrue(activity.getString(R.string.app_settings) in rows[1].all().filterIsInstance<TextView>().map { it.text.toString() })

        rows[0].performClick()
        // The listener gets the state after the flip, true, and gets it only once.
        assertEquals(listOf(true), reported)
        assertTrue(items[0].switchState)
        assertTrue(rows[0].all().filterIsInstance<SwitchCompat>().single().isChecked)
    }
}
