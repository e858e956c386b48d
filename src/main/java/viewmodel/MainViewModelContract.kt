/*
 * The invitees tab reads state through these flows, sends its user actions into events, and calls
 * refresh and dismiss; the implementing view model owns and updates every flow.
 */
package viewmodel

import element.ElementData
import events.InviteesEvent
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow
import markup.MarkupResponse
import user.LatestInviteesResponse
import user.PreregisterFriendsResponse

/**
 * The invitees tab's view of MainViewModel. A flow holds null until its first answer: list holds
 * the latest invitees, markup an element's markup with its key.
 */
interface MainViewModelContract {
    val events: SendChannel<InviteesEvent>
    /**
     * The invitee counts arrive as text, not as numbers.
     */
    val totalInvitees: StateFlow<String?>
    val latestWeekInvitees: StateFlow<String?>
    val preregisteredFriends: StateFlow<PreregisterFriendsResponse.Result?>
    val list: StateFlow<List<LatestInviteesResponse.Invitee>?>
    val inviteBanner: StateFlow<ElementData?>
    /**
     * Not nullable, unlike its siblings, so before an answer and after dismiss it still holds some
     * pair.
     */
    val markup: StateFlow<Pair<String, List<MarkupResponse.Item>>>

    /** Loads everything again. */
    fun refresh()

    /** Clears the markup answer once its sheet is closed. */
    fun dismiss()
}
