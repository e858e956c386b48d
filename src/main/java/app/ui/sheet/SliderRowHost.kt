/*
 * Exposes the row's seek bar, button and label directly so callers wire them up; root narrows
 * MvpView's root to a LinearLayout.
 */
package app.ui.sheet

import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.core.view.MvpView
import com.google.android.material.button.MaterialButton

/** A row with a button, a seek bar and a value label (SeekBarRow). */
interface SliderRowHost : MvpView {
    val seekBar: SeekBar
    val button: MaterialButton
    val label: TextView
    override val root: LinearLayout
}
