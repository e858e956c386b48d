/*
 * Checks three app.bank.card watchers on real EditTexts in a Robolectric activity: each moves
 * focus once its field holds enough digits, and the last one also hides the soft keyboard.
 */
package app.bank.card

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusWatchersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val layout = LinearLayout(activity).also { activity.setContentView(it) }

    /**
     * Fields are added to the content layout, so they are attached and can hold focus.
     */
    private fun field() = EditText(activity).also { layout.addView(it) }

    @Test
    fun fourDigitsInACardPartMoveFocusToTheNextPart() {
        val first = field()
        val second = field()
        first.addTextChangedListener(FourDigitFocusWatcher(first, second))
        first.requestFocus()
        // setText replaces the whole text, so the watcher sees the full value each time; three
        // digits must not move focus.
        first.setText("123")
        assertTrue(first.hasFocus())
        first.setText("1234")
        assertTrue(second.hasFocus())
    }

    @Test
    fun twoDigitsInTheExpiryMonthMoveFocusOn() {
        val month = field()
        val year = field()
        month.addTextChangedListener(TwoDigitFocusWatcher(month, year))
        month.requestFocus()
        month.setText("0")
        assertTrue(month.hasFocus())
        month.setText("09")
        assertTrue(year.hasFocus())
    }

    @Test
    fun twoDigitsFocusTheButtonAndHideTheKeyboard() {
        val year = field()
        // A Button is not focusable in touch mode by default; this lets a focus request succeed in
        // touch mode too.
        val next = Button(activity).also { it.isFocusableInTouchMode = true; layout.addView(it) }
        year.addTextChangedListener(FocusAndHideKeyboardWatcher(year, next, activity))
        year.requestFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(year, 0)
        // The keyboard is shown first, so the later false proves the watcher hid it.
        assertTrue(shadowOf(imm).isSoftInputVisible)
        year.setText("0")
        assertFalse(next.hasFocus())
        year.setText("05")
        assertTrue(next.hasFocus())
        assertFalse(shadowOf(imm).isSoftInputVisible)
        // The watcher leaves the two digits in place.
        assertEquals("05", year.text.toString())
    }
}
