/*
 * Builds several of the app's widgets inside one themed Robolectric activity and checks what each
 * renders and how it reacts to input. The toggle, invitee row, expandable text, card row, daily
 * income row and toolbar are exercised in sequence in one test method, so the first failed
 * assertion stops the checks after it. Two helpers read the rendered result. texts() gathers the
 * text of every TextView in a view tree. findViewsWithText(String) returns the one TextView
 * matching a title and fails the test when there is not exactly one.
 */
package ir.mimelin.android.widget

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import details.ListEntry
import ir.mimelin.android.R
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * setup() drives the activity through create, start and resume, and the app theme is applied
     * afterwards, before any widget below is made from it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /**
     * Depth-first: a TextView's own text comes first, then its children's in child order. A plain
     * View gives an empty list.
     */
    private fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())

    @Test
    fun widgetsRenderTheirData() {
        val toggle = CustomToggleView(activity, R.color.textDark, R.color.titleDark).apply {
            setRightTitle("شخصی")
            setLeftTitle("حقوقی")
        }
        val sides = mutableListOf<Boolean>()
        toggle.setOnItemClickListener { sides += it }
        activity.setContentView(toggle)
        // The toggle must hold exactly one TextView matching each title. The check reads only the
        // BOLD bit of that view's typeface style.
        fun bold(title: String) = (toggle.findViewsWithText(title).typeface.style and Typeface.BOLD) != 0
        assertTrue(bold("شخصی") && !bold("حقوقی"))
        toggle.performClick()
        // Idling the main looper for a second lets posted work run after the click, including the
        // listener call recorded in sides.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // One click selects the left side, so the listener was called once, with false.
        assertEquals(listOf(false), sides)
        assertTrue(bold("حقوقی") && !bold("شخصی"))

        val row = MyInviteesPersonRow(activity).apply { setData("09120000000", "123", true, "1402/01/01") }
        // The comparison is by set, so every TextView in the row must show one of these three
        // strings: an empty or extra text would break it.
        assertEquals(setOf("09120000000", "123", "1402/01/01"), row.texts().toSet())
        assertEquals(4, row.childCount)
        // Passing true adds a child: the row has 4 children with true and 3 with false.
        assertEquals(3, MyInviteesPersonRow(activity).apply { setData("0912", "1", false, "") }.childCount)

        val more = MyExpandableTextView(activity).apply { setMainText("ا".repeat(100)) }
        assertTrue(more.text.endsWith(activity.getString(R.string.show_more) + " "))
        // Collapsed long text carries exactly one ClickableSpan, the show-more label; single()
        // fails on none or several.
        val span = (more.text as android.text.Spanned).getSpans(0, more.text.length, ClickableSpan::class.java).single()
        span.onClick(more)
        assertTrue(more.text.startsWith("ا".repeat(100)) && more.text.contains(activity.getString(R.string.show_less)))
        // the text's own ellipsis stays, and only the label is clickable; empty text clears the view
        more.setMainText("…" + "ا".repeat(99))
        // The ellipsis plus 99 letters is 100 characters, so a span starting at 100 begins right
        // after the given text.
        val label = (more.text as android.text.Spanned).let { it.getSpanStart(it.getSpans(0, it.length, ClickableSpan::class.java).single()) }
        assertTrue(more.text.startsWith("…ا") && label == 100)
        more.setMainText("")
        assertEquals("", more.text.toString())

        // a row reused for an owned card without an expiry shows no expiry line
        val cardRow = InformationImp(activity, null, null, null)
        // Each call makes a fresh owned card, so the two binds below differ only in expiry month
        // and year.
        fun card(month: String, year: String) = ListEntry.CardEntry(DebitCard().apply {
            ownerName = "Ali"; cardNumber = "6037991111111111"; ownsTheCard = true; expMonth = month; expYear = year
        })
        cardRow.bind(card("12", "05"))
        // The expiry view is found by its text while bound, then kept by reference, because after
        // the second bind there is no such text left to find it by.
        val expiry = cardRow.findViewsWithText("12 / 05")
        cardRow.bind(card("", ""))
        assertEquals(View.GONE, expiry.visibility)

        val income = DailyIncomeRow(activity).apply { setValue(user.WalletOverallDailyResponse.DailyProfit("سود خرید", 1250000, 0)) }
        // Given 1250000, the expected amount text is 125,000 with the rial unit: a tenth of the
        // value, with its thousands grouped.
        assertEquals(setOf("125,000 ریال", activity.getString(R.string.today), "سود خرید"), income.texts().toSet())

        val bar = CustomToolbar(activity).apply { setTitle("مسافران") }
        // Membership rather than equality, so the toolbar may show other texts besides the title.
        assertTrue("مسافران" in bar.texts())
    }

    /**
     * Android matches a TextView whose text contains the search text, ignoring case. single()
     * fails unless exactly one view matches, and the cast fails for any other kind of view.
     */
    private fun View.findViewsWithText(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
}
