/*
 * An EditText with three thin helpers: one adds a text watcher, one tints the compound drawables
 * from a colour resource, and one requests focus. The tint list is applied to every compound
 * drawable the field has, not only the left one.
 */
package ir.mimelin.android.ui.vitrin.cards.cards.add

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.annotation.ColorRes
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/** The add-card form's card-number and IBAN fields (layout activity_add_card). */
class CardFormEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    fun addTextWatcher(watcher: TextWatcher) = addTextChangedListener(watcher)

    /** Tints the field's left icon (its IBAN "IR" prefix). */
    fun setLeftIconColorTint(@ColorRes color: Int) =
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))

    /**
     * Returns requestFocus's result, which is false when the field is hidden or cannot take focus.
     */
    fun requestInputFocus() = requestFocus()
}
