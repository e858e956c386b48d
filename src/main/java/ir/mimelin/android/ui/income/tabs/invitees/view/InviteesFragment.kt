/*
 * Runs an invite-friends tab. On setup it sends load events to a view model shared with the
 * activity, then starts one collector per view-model flow, and each collector writes its results
 * into a custom layout. Three of the flows write counts into one shared map, and the whole map is
 * handed back to the layout after every update. Each collector's Job is kept in a field and
 * cancelled before it is relaunched, so a refresh replaces collectors rather than stacking them.
 * Clicks open invite or subcategory screens, and an OK result from the invite screen asks the view
 * model to refresh.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import common.LatestInviteesType
import common.ShowType
import common.loadImage
import common.setVisible
import common.show
import dagger.hilt.android.AndroidEntryPoint
import events.InviteesEvent
import ir.mimelin.android.R
import ir.mimelin.android.data.model.api.element.Element
import ir.mimelin.android.ui.main.viewmodel.MainViewModel
import ir.mimelin.android.ui.profile.tabs.user_ids.subcategories.view.SubcategoriesActivity
import ir.mimelin.android.ui.useful.MarkupBottomSheet
import ir.mimelin.android.widget.FragmentInviteFriendsTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.anko.intentFor
import viewmodel.MainViewModelContract

@AndroidEntryPoint
class InviteesFragment : Hilt_InviteesFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layout: FragmentInviteFriendsTab
    lateinit var mViewModel: MainViewModelContract
    /**
     * Holds the keys "invitedFriends", "registeredFriends", "totalInviteeValue" and "newInvitee",
     * filled by three separate collectors. Each collector reassigns the whole map to
     * layout.values, so the layout always gets the latest value for every key.
     */
    private lateinit var mMap: MutableMap<String, String>

    /**
     * Kept so that each set/get method below can cancel its previous collector before starting a
     * new one.
     */
    private var inviteBannerJob: Job? = null
    private var inviteBannerSheetJob: Job? = null
    private var preregisterFriendsJob: Job? = null
    private var latestWeekJob: Job? = null
    private var directInviteesJob: Job? = null
    private var referredPersonsJob: Job? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultReceived(it)
        }

    override fun setUp(view: View) {
        mMap = mutableMapOf()
        // Scoped to the activity, so this fragment shares one instance with the activity and with
        // any other fragment that asks the same provider.
        mViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Each send runs in its own coroutine, so one send that suspends on the events channel
        // does not hold back the other four.
        lifecycleScope.launchWhenCreated { mViewModel.events.send(InviteesEvent.LoadDirectInvitees) }
        lifecycleScope.launchWhenCreated { mViewModel.events.send(InviteesEvent.LoadLatestWeek) }
        lifecycleScope.launchWhenCreated { mViewModel.events.send(InviteesEvent.LoadReferredPersons) }
        lifecycleScope.launchWhenCreated { mViewModel.events.send(InviteesEvent.LoadPreregisterFriends) }
        lifecycleScope.launchWhenCreated { mViewModel.events.send(InviteesEvent.LoadInviteBanner) }
        // These collectors only run while the fragment is at least RESUMED, and they pause when it
        // drops below that state.
        setDirectInviteesCount()
        setLatestWeekInviteesCount()
        setUserPreregisterFriends()
        setReferredPersons()
        getInviteBanner()

        layout.setColorSchemeResources(
            2131099828,
            2131099869,
            2131099884
        )

        layout.setOnRefreshListener(::onRefresh)
        layout.btnInvite.setOnClickListener(::onInviteButtonClick)
        layout.friendsNumberRow.setOnClickListener(::onFriendsNumberClick)
        layout.registeredNumberRow.setOnClickListener(::onRegisteredNumberClick)
        layout.btnShowAll.setOnClickListener(::onShowAllClick)
        layout.btnMyInvitees.setOnClickListener(::onMyInviteesClick)
    }

    private fun onRefresh() {
        // Restarting the collectors also turns the spinner on again through
        // setDirectInviteesCount.
        mViewModel.refresh()
        setDirectInviteesCount()
        setLatestWeekInviteesCount()
        setUserPreregisterFriends()
        setReferredPersons()
        getInviteBanner()
    }

    private fun onInviteButtonClick(view: View) {
        // The extra is passed as the string "true", not as a Boolean. The "My invitees" button
        // sends "false" to the same activity.
        activityLauncher.launch(requireActivity().intentFor<InviteActivity>().putExtra("sendSmsChecked", "true"))
    }

    private fun onFriendsNumberClick(view: View) {
        val intent = requireActivity().intentFor<SubcategoriesActivity>()
            .putExtra("SHOW_TYPE", ShowType.SHOW_PREREGISTERED_FRIENDS)
        startActivity(intent)
    }

    private fun onRegisteredNumberClick(view: View) {
        val intent = requireActivity().intentFor<SubcategoriesActivity>()
            .putExtra("SHOW_TYPE", ShowType.SHOW_REGISTERED_FRIENDS)
        startActivity(intent)
    }

    private fun onShowAllClick(view: View) {
        val intent = requireActivity().intentFor<SubcategoriesActivity>()
            .putExtra("TYPE", LatestInviteesType.ACCOUNT)
        intent.putExtra("SHOW_TYPE", ShowType.SHOW_MY_INVITEES)
        startActivity(intent)
    }

    private fun onMyInviteesClick(view: View) {
        activityLauncher.launch(requireActivity().intentFor<InviteActivity>().putExtra("sendSmsChecked", "false"))
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        // Any other result code, including a cancel, leaves the data as it is. The running
        // collectors pick up whatever the refresh emits.
        if (result.resultCode == Activity.RESULT_OK) mViewModel.refresh()
    }

    private fun setReferredPersons() {
        referredPersonsJob?.cancel()
        referredPersonsJob = lifecycleScope.launchWhenResumed {
            mViewModel.list.collectLatest {
                // A null value is skipped, so the spinner started by setDirectInviteesCount stays
                // on until a non-null list arrives.
                if (it == null) return@collectLatest
                hideLoading()
                // A list of zero, one or two items hides the show-all button; three or more show it.
                setVisible(layout.btnShowAll, it.size >= 3)
                layout.adapterValue = it
                // For example, an empty list hides both the show-all button and cvThird, while two
                // items show cvThird and keep show-all hidden.
                setVisible(layout.cvThird, it.isNotEmpty())
            }
        }
    }

    private fun setUserPreregisterFriends() {
        preregisterFriendsJob?.cancel()
        preregisterFriendsJob = lifecycleScope.launchWhenResumed {
            mViewModel.preregisteredFriends.collectLatest {
                if (it == null) return@collectLatest
                // Both counts are stored as strings because the shared map is typed String to
                // String.
                mMap["invitedFriends"] = it.invited.toString()
                mMap["registeredFriends"] = it.registered.toString()
                layout.values = mMap
            }
        }
    }


    override fun showLoading() {
        layout.isRefreshing = true
    }

    override fun hideLoading() {
        layout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated from XML, so inflater and container go
        // unused.
        layout = FragmentInviteFriendsTab(requireContext())
        return layout
    }

    override fun onDestroyView() {
        // The callback lives in the companion object, so the one invoked here is whichever was
        // registered last.
        onDestroyViewCallback?.invoke()
        super.onDestroyView()
    }

    private fun getInviteBanner() {
        inviteBannerJob?.cancel()
        // This local is captured by both collectors below, so the markup collector compares
        // against whatever banner the first collector stored most recently. Each call to
        // getInviteBanner creates a fresh variable.
        var bannerElement: Element? = null
        inviteBannerJob = lifecycleScope.launchWhenResumed {
            mViewModel.inviteBanner.collectLatest {
                // Null or empty elements make bannerElement null, and the early return then leaves
                // ivBanner as it was.
                bannerElement = it?.elements?.takeIf { !it.isNullOrEmpty() }?.first()
                val banner = bannerElement?.banner ?: return@collectLatest
                val bannerUrl = banner.url ?: return@collectLatest
                show(layout.ivBanner)
                loadImage(layout.ivBanner, bannerUrl, 2131231485)
                // The banner element is read when clicked, so a later emission replaces it
                layout.ivBanner.setOnClickListener {
                    lifecycleScope.launchWhenCreated {
                        // A null or empty key does nothing, and no spinner is shown in that case.
                        bannerElement?.key?.takeIf { it.isNotEmpty() }?.let {
                            showLoading()
                            mViewModel.events.send(InviteesEvent.ElementClick(it))
                        }
                    }
                }
            }
        }
        inviteBannerSheetJob?.cancel()
        // Unlike the other collectors, this one runs from CREATED onward.
        inviteBannerSheetJob = lifecycleScope.launchWhenCreated {
            mViewModel.markup.collectLatest {
                // Runs before the key check, so the spinner started by a banner click is cleared
                // by any markup emission, matching or not.
                hideLoading()
                // Only results answering the current banner's key open the sheet
                if (it.second.isEmpty() || it.first != bannerElement?.key) return@collectLatest
                MarkupBottomSheet(requireContext())
                    .setTitle(bannerElement?.title.orEmpty())
                    .setPositiveButton(bannerElement?.buttonText ?: getString(R.string.ok))
                    .setOnRetry { mViewModel.dismiss() }
                    .setOnDismiss { mViewModel.dismiss() }
                    .setItems(it.second).show()
            }
        }
    }

    private fun setDirectInviteesCount() {
        // The spinner turned on here is turned off only by the referred-persons list or by a
        // markup emission.
        showLoading()
        directInviteesJob?.cancel()
        directInviteesJob = lifecycleScope.launchWhenResumed {
            mViewModel.totalInvitees.collectLatest {
                if (it == null) return@collectLatest
                mMap["totalInviteeValue"] = it
                layout.values = mMap
            }
        }
    }

    private fun setLatestWeekInviteesCount() {
        latestWeekJob?.cancel()
        latestWeekJob = lifecycleScope.launchWhenResumed {
            mViewModel.latestWeekInvitees.collectLatest {
                if (it == null) return@collectLatest
                mMap["newInvitee"] = it
                layout.values = mMap
            }
        }
    }


    /**
     * Keeps the destroy-view callback outside any instance, so all InviteesFragment instances
     * share a single callback.
     */
    companion object {
        private var onDestroyViewCallback: (() -> Unit)? = null

        /**
         * Nothing is put into the fragment's arguments; the callback is only stored in the
         * companion, so it is not rebuilt with the fragment.
         */
        fun newInstance(onDestroyView: () -> Unit): InviteesFragment {
            registerOnDestroyCallback(onDestroyView)
            return InviteesFragment()
        }

        fun registerOnDestroyCallback(callback: () -> Unit) {
            onDestroyViewCallback = callback
        }
    }
}
