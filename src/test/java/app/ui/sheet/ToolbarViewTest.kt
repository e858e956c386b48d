package app.ui.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import ir.mimelin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarViewTest {

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun toolbarShowsItsTitleAndCallsBackForNavigationAndAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val clicks = mutableListOf<String>()
        val toolbar = activity.createToolbar(R.string.history, navigationIconClickListener = { clicks += "back" },
            actionIconRes = R.drawable.ic_staricon, actionIconClickListener = { clicks += "action" })
        activity.setContentView(toolbar.root)

        val title = toolbar.root.all().filterIsInstance<TextView>().single { it.text == activity.getString(R.string.history) }
        assertTrue(title.isShown)
        toolbar.setTitle("عنوان")
        assertEquals("عنوان", title.text)

        toolbar.root.all().filterIsInstance<MaterialButton>().first { it.parent != toolbar.actionIconsLayout }.performClick()
        toolbar.actionIconsLayout.getChildAt(0).performClick()
        assertEquals(listOf("back", "action"), clicks)
    }
}
