/*
 * Declares a ConstraintLayout-rooted row: bindInfo takes a title resource, a nullable value and
 * two display flags; setTextColors takes three optional colour resources.
 */
package app.ui.credit

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import splitties.views.dsl.core.Ui

/** A titled information row (CreditInfoRow). */
interface InfoRowContainer : Ui {
    override val root: ConstraintLayout
    fun bindInfo(@StringRes title: Int, value: String?, hasLongInfoValue: Boolean, isPriceFormat: Boolean)
    fun setTextColors(colorTitleRes: Int?, colorValueRes: Int?, colorLongValueRes: Int?)
}
