package viewmodel

import element.ElementData
import events.InviteesEvent
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow
import markup.MarkupResponse
import user.LatestInviteesResponse
import user.PreregisterFriendsResponse

/**
 * The invitees tab's view of MainViewModel. A flow holds null until its first answer: title the
 * total of invitees, error the invitees of the latest week, banner the pre-registered friends,
 * list the latest invitees, status the invite banner's elements, searchResults an element's
 * markup with its key.
 */
interface MainViewModelContract {
    val events: SendChannel<InviteesEvent>
    val title: StateFlow<String?>
    val error: StateFlow<String?>
    val banner: StateFlow<PreregisterFriendsResponse.Result?>
    val list: StateFlow<List<LatestInviteesResponse.Invitee>?>
    val status: StateFlow<ElementData?>
    val searchResults: StateFlow<Pair<String, List<MarkupResponse.Item>>>

    /** Loads everything again. */
    fun refresh()

    /** Clears the markup answer once its sheet is closed. */
    fun dismiss()
}
