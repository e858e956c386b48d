/*
 * Lists the invitees tab's requests as a sealed class, so a when expression over them can check
 * that every load and ElementClick is handled.
 */
package events

/** What the invitees tab asks of MainViewModel: each load fills one of its flows. */
sealed class InviteesEvent {
    object LoadDirectInvitees : InviteesEvent()
    object LoadLatestWeek : InviteesEvent()
    object LoadReferredPersons : InviteesEvent()
    object LoadPreregisterFriends : InviteesEvent()
    object LoadInviteBanner : InviteesEvent()

    /** A tap on the banner: its element's markup, answered on searchResults under the key. */
    data class ElementClick(val key: String) : InviteesEvent()
}
