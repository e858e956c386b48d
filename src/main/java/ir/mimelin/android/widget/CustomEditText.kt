/*
 * Builds the field in code: a title above one row holding an optional left icon, the edit text in
 * the remaining width and an optional right icon. Edits reach the registered TextChangeListener
 * through a watcher on the inner EditText, and taps on the left icon reach clickListener. The
 * icons stay gone until an image is set, and the error property reads and writes the inner
 * EditText's error.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.mimelin.android.R
import user.FavoriteNumberRequest
import utils.FontProvider

/** A titled text field. The listener hears every change, and also a change to empty text. */
class CustomEditText(context: Context) : LinearLayout(context) {

    /**
     * onTextChanged gets the whole text after each edit; onTextCleared follows it only when that
     * text is empty.
     */
    interface TextChangeListener {
        fun onTextChanged(text: String?)
        fun onTextCleared()
    }

    private val titleView = TextView(context).apply {
        typeface = FontProvider.medium(context)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        setTextColor(ContextCompat.getColor(context, R.color.textDark))
    }
    /**
     * Public, so callers can reach the inner EditText and its listeners directly.
     */
    val editText = EditText(context).apply {
        typeface = FontProvider.regular(context)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
    }
    /**
     * Only one listener at a time; setTextChangeListener replaces the previous one.
     */
    private var listener: TextChangeListener? = null

    /** Hears the field's icons. */
    interface ClickListener {
        fun onLeftIconClick(view: View)
        fun onRightIconClick(view: View)
        fun onNumberPicked(userPhoneNumber: FavoriteNumberRequest?)
    }

    var clickListener: ClickListener? = null

    private val leftIcon = ImageView(context).apply {
        visibility = GONE
        // The listener is read at click time, so a clickListener set later still receives clicks;
        // while it is null, taps do nothing.
        setOnClickListener { clickListener?.onLeftIconClick(it) }
    }

    private val rightIcon = ImageView(context).apply { visibility = GONE }

    /**
     * Read fresh from the EditText on each access; an empty field gives "".
     */
    val text: String get() = editText.text.toString()

    /** The error shown on the field, or null for none. */
    var error: CharSequence?
        get() = editText.error
        set(value) {
            editText.error = value
        }

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // Width 0 with weight 1 makes the edit text fill whatever the two icons leave.
            addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including setText from code; emptying the field gives
            // onTextChanged("") and then onTextCleared.
            override fun afterTextChanged(s: Editable?) {
                listener?.onTextChanged(s?.toString())
                if (s.isNullOrEmpty()) listener?.onTextCleared()
            }
        })
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        leftIcon.setImageResource(icon)
        // The icon stays gone until an image is set here.
        leftIcon.visibility = VISIBLE
    }

    fun setRightIcon(@DrawableRes icon: Int) {
        rightIcon.setImageResource(icon)
        rightIcon.visibility = VISIBLE
    }

    fun setError(@StringRes error: Int) {
        // Resolves the string resource and shows it through the error property.
        this.error = context.getString(error)
    }

    fun setImeOption(option: Int) {
        editText.imeOptions = option
    }

    /** A field whose input type takes no typing (a picker's) shows no cursor. */
    fun applyStyle() {
        // Reads the input type at call time, so call it after setInputType; a later input type
        // change does not update the cursor.
        editText.isCursorVisible = editText.inputType != InputType.TYPE_NULL
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    /**
     * Goes through the watcher, so the listener hears text set from code too.
     */
    fun setText(text: String) = editText.setText(text)

    fun setTextChangeListener(listener: TextChangeListener) {
        this.listener = listener
    }
}
