/*
 * Declares the screen contract shared by the channel views: flows to observe for search results,
 * cart state, events and the user, plus calls to set a page or dismiss.
 */
package app.channel.ui

import event.AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import markup.MarkupResponse
import user.User
import shop.ShopCartState
import kotlin.Pair
import java.util.ArrayList

interface BaseView {
    fun getSearchResults(): SharedFlow<Pair<String, ArrayList<MarkupResponse.Item>>>
    fun getState(): StateFlow<ShopCartState>
    fun getEvents(): Flow<AppEvent>
    fun getUser(): StateFlow<User>
    fun setPage(page: Int)
    fun dismiss()
}
