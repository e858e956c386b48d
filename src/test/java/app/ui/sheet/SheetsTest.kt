/*
 * Builds the createToolbar and createBottomSheet helpers in a Robolectric activity and tests them
 * through their real views. The toolbar test finds the title by its text and renames it. It then
 * clicks the navigation button and the first action icon, and expects the callbacks in that order.
 * The sheet test adds two items and shows the sheet. It idles the main looper so the sheet's
 * RecyclerView lays out, then taps a row. The callback must get that row's title, and dismissing
 * from inside the callback must close the dialog.
 */
package app.ui.sheet

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.credit.createBottomSheet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import ir.mimelin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SheetsTest {

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun toolbarShowsItsTitleAndCallsBackForNavigationAndAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val clicks = mutableListOf<String>()
        val toolbar = activity.createToolbar(R.string.history, navigationIconClickListener = { clicks += "back" },
            actionIconRes = R.drawable.ic_staricon, actionIconClickListener = { clicks += "action" })
        activity.setContentView(toolbar.root)

        // single fails if the title text appears in more than one TextView, so this lookup also
        // shows the title is rendered once.
        val title = toolbar.root.all().filterIsInstance<TextView>().single { it.text == activity.getString(R.string.history) }
        assertTrue(title.isShown)
        toolbar.setTitle("عنوان")
        assertEquals("عنوان", title.text)

        // The navigation button is told apart from the action icons by its parent: it is the first
        // MaterialButton, in depth-first order, that is not inside actionIconsLayout.
        toolbar.root.all().filterIsInstance<MaterialButton>().first { it.parent != toolbar.actionIconsLayout }.performClick()
        // The icon given through actionIconRes is expected as the first child of
        // actionIconsLayout.
        toolbar.actionIconsLayout.getChildAt(0).performClick()
        assertEquals(listOf("back", "action"), clicks)
    }

    @Test
    fun listSheetListsItsItemsAndReportsTheTappedTitle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val tapped = mutableListOf<String>()
        val sheet = activity.createBottomSheet { shown, title ->
            tapped += title
            shown.dismiss()
        }
        sheet.addItem("ویرایش", R.drawable.ic_staricon, R.color.colorPrimary)
        sheet.addItem("حذف")
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()

        // Each child of the list is cast to TextView, so the test fails if a row is anything else.
        val rows = sheet.getRoot().all().filterIsInstance<RecyclerView>().single().let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
        assertEquals(listOf("ویرایش", "حذف"), rows.map { it.text.toString() })
        rows[1].performClick()
        assertEquals(listOf("حذف"), tapped)
        // The latest dialog is the sheet's own, and it is closed by the dismiss in the callback.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
