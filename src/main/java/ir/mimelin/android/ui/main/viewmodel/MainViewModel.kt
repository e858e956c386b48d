/*
 * Turns invitee events into DataManager calls and publishes each answer in its own state flow for
 * the tabs to observe. refresh queues the five load events, and a single coroutine started in init
 * drains the channel, so requests run one after another and never in parallel. An element click
 * fetches that element's markup into markup, and dismiss resets it.
 */
package ir.mimelin.android.ui.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import element.ElementData
import events.InviteesEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import markup.MarkupResponse
import user.LatestInviteesResponse
import user.PreregisterFriendsResponse
import viewmodel.MainViewModelContract

/**
 * The main screen's view model, shared by its tabs (the invitees tab reads it through
 * MainViewModelContract). Events are handled in the order sent; a failed request leaves its flow
 * as it was, except the list, which becomes empty so that the tab's loading ends.
 */
class MainViewModel(private val dataManager: DataManager) : ViewModel(), MainViewModelContract {

    /**
     * With unlimited capacity trySend never fails for lack of room, so refresh queues all five
     * events without suspending.
     */
    override val events = Channel<InviteesEvent>(Channel.UNLIMITED)
    /**
     * Null until the first successful load; the count arrives as text, not as a number.
     */
    override val totalInvitees = MutableStateFlow<String?>(null)
    override val latestWeekInvitees = MutableStateFlow<String?>(null)
    override val preregisteredFriends = MutableStateFlow<PreregisterFriendsResponse.Result?>(null)
    override val list = MutableStateFlow<List<LatestInviteesResponse.Invitee>?>(null)
    override val inviteBanner = MutableStateFlow<ElementData?>(null)
    /**
     * Starts as NO_RESULT and returns to it on dismiss; a click stores the clicked key paired with
     * its items.
     */
    override val markup = MutableStateFlow<Pair<String, List<MarkupResponse.Item>>>(NO_RESULT)

    init {
        viewModelScope.launch {
            // The loop lasts as long as viewModelScope, so it ends when the view model is cleared.
            for (event in events) handle(event)
        }
    }

    /**
     * Every call is wrapped in runCatching, so a failing request never ends the loop that calls
     * this.
     */
    private suspend fun handle(event: InviteesEvent) {
        when (event) {
            // A response whose count is null shows as "0", for example; a call that throws keeps
            // the previous text.
            InviteesEvent.LoadDirectInvitees ->
                runCatching { dataManager.getInvitees() }.onSuccess { totalInvitees.value = (it.count ?: 0).toString() }
            InviteesEvent.LoadLatestWeek ->
                runCatching { dataManager.getLatestInviteesCount(mapOf("days" to LATEST_DAYS)) }
                    .onSuccess { latestWeekInvitees.value = (it.count ?: 0).toString() }
            // On failure getOrNull gives null and orEmpty turns it into an empty list, so after
            // this event list is never null.
            InviteesEvent.LoadReferredPersons ->
                list.value = runCatching { dataManager.performGetLatestInvitees(emptyMap()).invitees }.getOrNull().orEmpty()
            InviteesEvent.LoadPreregisterFriends ->
                runCatching { dataManager.getPreregisterFriendsSuspend() }.onSuccess { preregisteredFriends.value = it.data }
            // Fetches the elements of the "invite" section and stores the whole response as the
            // banner.
            InviteesEvent.LoadInviteBanner ->
                runCatching { dataManager.getServiceElementsSuspend(BANNER_SECTION, emptyMap()) }.onSuccess { inviteBanner.value = it }
            is InviteesEvent.ElementClick ->
                markup.value = event.key to
                    runCatching { dataManager.getMarkupSuspend(event.key).data?.items }.getOrNull().orEmpty()
        }
    }

    /**
     * The events are queued in this fixed order and handled in it, so the banner is fetched only
     * after the preregistered friends call has ended.
     */
    override fun refresh() {
        events.trySend(InviteesEvent.LoadDirectInvitees)
        events.trySend(InviteesEvent.LoadLatestWeek)
        events.trySend(InviteesEvent.LoadReferredPersons)
        events.trySend(InviteesEvent.LoadPreregisterFriends)
        events.trySend(InviteesEvent.LoadInviteBanner)
    }

    /**
     * StateFlow skips equal values, so observers see a change only if markup held a different
     * pair.
     */
    override fun dismiss() {
        markup.value = NO_RESULT
    }

    private companion object {
        val NO_RESULT = "" to emptyList<MarkupResponse.Item>()
        /**
         * Sent as the "days" parameter, as a string.
         */
        const val LATEST_DAYS = "7"
        const val BANNER_SECTION = "invite"
    }
}
