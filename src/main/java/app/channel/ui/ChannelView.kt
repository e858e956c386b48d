/*
 * Extends the base contract with retry, a selection check by id, and state flows for load state,
 * referral info and page count.
 */
package app.channel.ui

import element.ElementData
import kotlinx.coroutines.flow.StateFlow
import user.DetailedReferIdsResponse

interface ChannelView : BaseView {

    fun retry()

    fun isSelected(id: String): Boolean

    fun getLoadState(): StateFlow<ElementData.LoadState>
    fun getInfo(): StateFlow<DetailedReferIdsResponse>
    fun getPageCount(): StateFlow<Int>

}
