/*
 * Declares what a presenter can do to a profit panel: toggle it, expand it with an optional
 * callback, set a key and fill in the figures.
 */
package app.ui.sheet

import app.core.view.MvpView

interface ProfitPanel : MvpView {
    fun setShowing(isShow: Boolean)
    fun setIsExtended(isExtended : Boolean, callback: () -> Unit = {})
    fun setMarkUpKey(markUpKey : String)
    fun setProfit(profit: Long, isGeneral: Boolean = false, isCountBased : Boolean = false, baseRial : Int = 0)
}
