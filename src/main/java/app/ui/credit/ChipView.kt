/*
 * Declares a splitties Ui contract for a tagged chip with a title, an icon and a number.
 */
package app.ui.credit

import androidx.annotation.DrawableRes

import splitties.views.dsl.core.Ui

interface ChipView : Ui {

    var chipTag: String

    fun setTitle(title: String, number: Int)

    fun setIcon(@DrawableRes icon: Int)

    fun setNumber(number: Int)
}
