/*
 * Declares a splitties Ui contract for a row with a title and tinted icon.
 */
package app.ui.credit

import splitties.views.dsl.core.Ui

interface InfoRowView : Ui {
    fun setTitleAndIcon(titleRes: Int, iconTitle: Int, iconColor: Int)
}
