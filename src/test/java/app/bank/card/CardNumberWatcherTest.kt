/*
 * Feeds a card-number field one digit at a time under Robolectric and checks the app.bank.card
 * watcher's grouping, bank logo, prefix layout and hand-off of focus to the next field.
 */
package app.bank.card

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.top.lib.mpl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardNumberWatcherTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val layout = LinearLayout(activity).also { activity.setContentView(it) }
    private val input = AutoCompleteTextView(activity).also { layout.addView(it) }
    private val logo = ImageView(activity).also { layout.addView(it) }
    private val prefixLayout = LinearLayout(activity).also { layout.addView(it) }
    private val next = EditText(activity).also { layout.addView(it) }

    init {
        // Only prefixes in this map get a bank logo; any other six digits get the default one.
        input.addTextChangedListener(
            CardNumberWatcher(input, logo, hashMapOf("603799" to true), prefixLayout, next)
        )
        // Focus starts here, so the move to next after the sixteenth digit can be seen.
        input.requestFocus()
    }

    /**
     * Appends one character at a time, so the watcher runs once per keystroke, as it does when
     * typing.
     */
    private fun type(digits: String) = digits.forEach { input.append(it.toString()) }
    private fun text() = input.text.toString()
    /**
     * Reads which drawable resource the logo was last given.
     */
    private fun logoRes() = shadowOf(logo.drawable).createdFromResId

    @Test
    fun groupsTheNumberShowsTheBankAndMovesOn() {
        type("60379")
        assertEquals("6037-9", text())
        // No logo appears until six digits are in.
        assertEquals(View.INVISIBLE, logo.visibility)
        type("9")
        assertEquals(View.VISIBLE, logo.visibility)
        assertEquals(R.drawable.bank_meli_iran_pec, logoRes())
        assertEquals(View.GONE, prefixLayout.visibility)
        type("123456789")
        // Fifteen digits keep the focus; the sixteenth moves it to next.
        assertTrue(input.hasFocus())
        type("0")
        assertEquals("6037-9912-3456-7890", text())
        assertTrue(next.hasFocus())

        // A deleted separator comes back; deleting the last group takes its separator with it.
        input.text.delete(14, 15)
        // Index 14 is the third dash of 6037-9912-3456-7890, and the watcher puts it back.
        assertEquals("6037-9912-3456-7890", text())
        input.text.delete(15, 19)
        // Removing 7890 leaves 6037-9912-3456-, and the watcher drops the trailing dash too.
        assertEquals("6037-9912-3456", text())

        // An unknown prefix shows the default logo and the prefix layout.
        input.setText("")
        assertEquals(View.GONE, prefixLayout.visibility)
        type("111111")
        assertEquals(R.drawable.default_bank_pec, logoRes())
        assertEquals(View.VISIBLE, prefixLayout.visibility)
    }
}
