/*
 * Extends the base contract for a detail screen: state flows for load status, title, banner,
 * invitee list and error text, plus a refresh call.
 */
package app.channel.ui

import element.ElementData
import kotlinx.coroutines.flow.StateFlow
import user.LatestInviteesResponse
import user.PreregisterFriendsResponse
import java.util.ArrayList

interface DetailView : BaseView {

    fun getStatus(): StateFlow<ElementData.LoadState>
    fun getTitle(): StateFlow<String>
    fun getBanner(): StateFlow<PreregisterFriendsResponse.Banner>
    fun getList(): StateFlow<ArrayList<LatestInviteesResponse.Invitee>>
    fun getError(): StateFlow<String>

    fun refresh()

}
