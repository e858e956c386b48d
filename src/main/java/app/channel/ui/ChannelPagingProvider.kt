/*
 * Adds a state flow holding the current flow of paged channel items.
 */
package app.channel.ui

import androidx.paging.PagingData
import channel.ChannelItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ChannelPagingProvider : BaseView {
    fun getPagingData(): StateFlow<Flow<PagingData<ChannelItem>>>
}
