package ir.mimelin.android.ui.income

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.presenter.PresenterWorld
import common.ReferRequest
import common.ShowType
import invitees.SendInvitationPresenter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ir.mimelin.android.Base
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactActivity
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteActivity
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesFragment
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesView
import ir.mimelin.android.ui.income.tabs.invitees.view.SendInvitationFragment
import ir.mimelin.android.ui.income.tabs.invitees.view.SendInvitationFragmentInjector
import ir.mimelin.android.ui.main.viewmodel.MainViewModel
import ir.mimelin.android.ui.profile.tabs.user_ids.subcategories.view.SubcategoriesActivity
import ir.mimelin.android.widget.FragmentInviteFriendsTab
import ir.mimelin.android.widget.FragmentSendInvitation
import ir.mimelin.android.widget.MyInviteesPersonRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.PreregisterFriendsRequest

/**
 * The income jobs against the stand-in server. The DI component is not in the build yet, so each
 * screen is hosted by a plain activity and given what ApplicationComponent would give it: the
 * activity's MainViewModel over the data manager, the presenter through its injector.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class IncomeJobsTest {
    private val world = PresenterWorld()

    @After
    fun stop() = world.stop()

    private fun signIn(user: String) {
        world.prefs.setTokenType("Bearer")
        world.prefs.setAccessToken(user)
    }

    private fun <T> send(user: String, request: () -> Single<T>) {
        signIn(user)
        request().subscribe({}, {})
        world.settle()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun host(fragment: Fragment, intent: Intent = Intent()): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(world.dataManager) as T
        }).get(MainViewModel::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(view: View): Int = when (view) {
        is MyInviteesPersonRow -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { rows(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun inviteesTabShowsTheCountsAndLatestInviteesRefreshesOnPullAndOpensTheLists() {
        val dm = world.dataManager
        send("09120000001") { dm.updateReferId("sara1") }
        send("09120000002") { dm.updateReferer(ReferRequest("sara1")) }
        send("09120000001") { dm.postPreregisterFriends(PreregisterFriendsRequest(listOf("09120000002", "09120000009"))) }

        val activity = host(InviteesFragment.newInstance {})
        val tab = activity.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) } as FragmentInviteFriendsTab
        settleUntil { !tab.isRefreshing && tab.values.size == 4 && tab.ivBanner.visibility == View.VISIBLE }
        assertEquals(mapOf("totalInviteeValue" to "1", "newInvitee" to "1", "invitedFriends" to "2", "registeredFriends" to "1"), tab.values)
        assertEquals(1, rows(tab))
        assertTrue(texts(tab).contains("09120000002"))
        assertEquals(View.GONE, tab.btnShowAll.visibility)
        assertEquals(View.VISIBLE, tab.ivBanner.visibility)

        // two more register; a pull loads them
        send("09120000003") { dm.updateReferer(ReferRequest("sara1")) }
        send("09120000009") { dm.updateReferer(ReferRequest("sara1")) }
        signIn("09120000001")
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(tab) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settleUntil { tab.values["totalInviteeValue"] == "3" && rows(tab) == 3 }
        assertEquals("2", tab.values["registeredFriends"])
        assertEquals(3, rows(tab))

        tab.friendsNumberRow.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(SubcategoriesActivity::class.java.name, it.component?.className)
            assertEquals(ShowType.SHOW_PREREGISTERED_FRIENDS, it.getSerializableExtra("SHOW_TYPE"))
        }
        tab.btnInvite.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(InviteActivity::class.java.name, it.component?.className)
            assertEquals("true", it.getStringExtra("sendSmsChecked"))
        }
    }

    private fun invitation(sms: String): Pair<FragmentActivity, FragmentSendInvitation> {
        val fragment = SendInvitationFragment()
        SendInvitationFragmentInjector.inject(fragment, SendInvitationPresenter<InviteesView>(world.dataManager, world.schedulers, CompositeDisposable()))
        val activity = host(fragment, Intent().putExtra("sendSmsChecked", sms))
        val form = (fragment.view as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<FragmentSendInvitation>().single()
        return activity to form
    }

    @Test
    fun invitationCarriesTheChosenReferIdsAmountAndGoesByShareOrToContacts() {
        val dm = world.dataManager
        send("09120000001") { dm.updateReferId("sara1") }
        send("09120000001") { dm.updateReferId("sara22") }
        send("09120000002") { dm.updateReferer(ReferRequest("sara1")) }
        signIn("09120000001")

        val (shareHost, form) = invitation("true")
        assertFalse(form.btnAccept.isEnabled)
        settleUntil { form.btnAccept.isEnabled }
        assertTrue(form.edtInvitation.text.contains("60000"))
        val ids = ListView(shareHost).apply { adapter = form.edtChooseId.adapter }
        form.edtChooseId.onItemClickListener.onItemClick(ids, null, 1, 1)
        assertTrue(form.edtInvitation.text.contains("50000"))
        form.btnAccept.performClick()
        shadowOf(shareHost).nextStartedActivity.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals(form.edtInvitation.text.toString(),
                it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }

        shadowOf(shareHost.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (contactsHost, contactsForm) = invitation("false")
        settleUntil { contactsForm.btnAccept.isEnabled }
        contactsForm.btnAccept.performClick()
        shadowOf(contactsHost).nextStartedActivity.let {
            assertEquals(ContactActivity::class.java.name, it.component?.className)
            assertEquals("sara1", it.getStringExtra("ID"))
            assertEquals(contactsForm.edtInvitation.text.toString(), it.getStringExtra("SMS_BODY"))
            assertTrue(it.hasExtra("SMS_CHECKED"))
        }
        assertTrue(contactsHost.isFinishing)
    }
}
