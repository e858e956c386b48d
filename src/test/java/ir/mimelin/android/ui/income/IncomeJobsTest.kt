/*
 * Drives the income screens end to end under Robolectric: each test first seeds referrals on the
 * StandIn server by sending requests through app.source as chosen users, then builds the real
 * activity or fragment and polls the main looper until the screen shows the replies. The user is
 * whatever access token sits in the preferences when a request is made, so signIn must run right
 * before the call it covers, and a later signIn silently changes who the next request comes from.
 * Assertions read the view tree through texts, rows and tabOf rather than fragment state.
 */
package ir.mimelin.android.ui.income

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import common.ReferRequest
import common.ShowType
import hd.AppPreferenceHelper
import io.reactivex.Single
import ir.mimelin.android.Base
import ir.mimelin.android.R
import ir.mimelin.android.ui.income.self.view.IncomeFragment
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactActivity
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteActivity
import ir.mimelin.android.ui.main.view.MainActivity
import ir.mimelin.android.ui.profile.tabs.user_ids.subcategories.view.SubcategoriesActivity
import ir.mimelin.android.widget.FragmentInviteFriendsTab
import ir.mimelin.android.widget.FragmentSendInvitation
import ir.mimelin.android.widget.MyInviteesPersonRow
import modules.AppModule
import modules.PrefFileNameFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn
import user.PreregisterFriendsRequest

/**
 * The income jobs as the app runs them: the screens started through the manifest under Base, whose
 * component injects them, their data fetched by the app's own data manager from the stand-in
 * server. The server lives for the class, so each test has users and refer ids of its own.
 */
@RunWith(RobolectricTestRunner::class)
class IncomeJobsTest {
    /**
     * The cast is needed because source, used by every test, is read from Base.
     */
    private val app = RuntimeEnvironment.getApplication() as Base
    /**
     * Opened on the file name PrefFileNameFactory yields for a fresh AppModule; signIn writes the
     * token through this helper.
     */
    private val prefs = AppPreferenceHelper(app, PrefFileNameFactory.provide(AppModule()), Gson())

    /**
     * The user string doubles as the bearer token, so every distinct phone-like string is a
     * separate account on the server.
     */
    private fun signIn(user: String) {
        prefs.setTokenType("Bearer")
        prefs.setAccessToken(user)
    }

    /** The request runs on this thread, as the given user. */
    private fun <T> send(user: String, request: () -> Single<T>) {
        signIn(user)
        // Both handlers are empty, so a failed setup call is swallowed here and only shows up
        // later as settleUntil running out of time.
        request().subscribe({}, {})
    }

    /** The replies come back on the main looper: idle it until [done], for at most 30 seconds. */
    private fun settleUntil(done: () -> Boolean) {
        // The deadline is checked after each idle and before the 20 ms sleep, so a condition
        // already met returns at once, and a miss fails with the message instead of hanging; the
        // sleep gives the threads delivering replies time to finish.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("the screen did not get the server's replies in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first texts of every TextView, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The row case is tested before the ViewGroup case, so a MyInviteesPersonRow counts as one and
     * its own children are not searched.
     */
    private fun rows(view: View): Int = when (view) {
        is MyInviteesPersonRow -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { rows(view.getChildAt(it)) }
        else -> 0
    }

    /**
     * The child fragment's root view is the tab widget itself; waiting for it covers both the
     * child transaction and a view recreated after back navigation.
     */
    private fun tabOf(income: Fragment): FragmentInviteFriendsTab {
        settleUntil { income.childFragmentManager.findFragmentById(R.id.incomeTabContainer)?.view != null }
        return income.childFragmentManager.findFragmentById(R.id.incomeTabContainer)!!.view as FragmentInviteFriendsTab
    }

    @Test
    fun inviteesTabShowsTheCountsAndLatestInviteesRefreshesOnPullAndOpensTheLists() {
        val dm = app.source
        // One user sets a refer id, a second registers under it, then the first preregisters two
        // numbers, one of them the second user: that gives invitedFriends 2, registeredFriends 1
        // and one invitee so far.
        send("09120000001") { dm.updateReferId("sara1") }
        send("09120000002") { dm.updateReferer(ReferRequest("sara1")) }
        send("09120000001") { dm.postPreregisterFriends(PreregisterFriendsRequest(listOf("09120000002", "09120000009"))) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val income = IncomeFragment()
        // commitNow makes the fragment and its child tab exist before tabOf looks them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, income).commitNow()
        val tab = tabOf(income)
        // Refresh finished, all four values in and the banner visible together mark the reply as
        // applied.
        settleUntil { !tab.isRefreshing && tab.values.size == 4 && tab.ivBanner.visibility == View.VISIBLE }
        assertEquals(mapOf("totalInviteeValue" to "1", "newInvitee" to "1", "invitedFriends" to "2", "registeredFriends" to "1"), tab.values)
        assertEquals(1, rows(tab))
        assertTrue(texts(tab).contains("09120000002"))
        assertEquals(View.GONE, tab.btnShowAll.visibility)

        // two more register; a pull loads them
        send("09120000003") { dm.updateReferer(ReferRequest("sara1")) }
        // The number ending 09 was preregistered earlier, so after these two registrations the
        // referrer has three invitees (numbers ending 02, 03 and 09), and two of its preregistered
        // numbers have registered.
        send("09120000009") { dm.updateReferer(ReferRequest("sara1")) }
        // The last send left the token of the number ending 09, and the refresh must run as the
        // referrer.
        signIn("09120000001")
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly is what a pull would trigger, with no drag gesture, and it ties this test to
        // that field name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(tab) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits for the reloaded counts: three invitees, two registered friends and three rows.
        settleUntil { tab.values["totalInviteeValue"] == "3" && tab.values["registeredFriends"] == "2" && rows(tab) == 3 }
        assertEquals(View.VISIBLE, tab.btnShowAll.visibility) // three now: show all

        tab.friendsNumberRow.performClick()
        // nextStartedActivity takes the intent off the queue, so each check sees only the start
        // caused by the click just before it.
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(SubcategoriesActivity::class.java.name, it.component?.className)
            assertEquals(ShowType.SHOW_PREREGISTERED_FRIENDS, it.getSerializableExtra("SHOW_TYPE"))
        }
        tab.btnInvite.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(InviteActivity::class.java.name, it.component?.className)
            // The extra is the string "true", not a boolean, the same form invitation below passes
            // to InviteActivity.
            assertEquals("true", it.getStringExtra("sendSmsChecked"))
        }

        // back to the tab after another screen took its place: its new view loads again
        val manager = activity.supportFragmentManager
        // A blank Fragment replaces the income screen on the back stack; executing and then
        // popping it recreates the income views, so tabOf returns a new widget, and the check
        // again !== tab proves the reload came from the new view.
        manager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        manager.executePendingTransactions()
        manager.popBackStackImmediate()
        val again = tabOf(income)
        settleUntil { again !== tab && again.values["totalInviteeValue"] == "3" && rows(again) == 3 && again.ivBanner.visibility == View.VISIBLE }
    }

    /**
     * settleUntil waits until the FragmentSendInvitation widget is attached somewhere under the
     * decor view; find returns the first one depth-first.
     */
    private fun invitation(sms: String): Pair<InviteActivity, FragmentSendInvitation> {
        val intent = Intent(app, InviteActivity::class.java).putExtra("sendSmsChecked", sms)
        val activity = Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        fun find(view: View): FragmentSendInvitation? = view as? FragmentSendInvitation
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        settleUntil { find(root) != null }
        return activity to find(root)!!
    }

    @Test
    fun invitationCarriesTheChosenReferIdsAmountAndGoesByShareOrToContacts() {
        val dm = app.source
        // One user owns two refer ids and a second registers under the first; the last send leaves
        // the second user signed in, who owns none.
        send("09120000011") { dm.updateReferId("nima1") }
        send("09120000011") { dm.updateReferId("nima22") }
        send("09120000012") { dm.updateReferer(ReferRequest("nima1")) }

        // with no refer id to choose, accept stays off
        val noIds = invitation("true").second
        // A set adapter marks the ids reply as handled before the button is checked.
        settleUntil { noIds.edtChooseId.adapter != null }
        assertFalse(noIds.btnAccept.isEnabled)

        signIn("09120000011")
        val (shareHost, form) = invitation("true")
        settleUntil { form.btnAccept.isEnabled }
        // The text holds 60000 for the first id; picking position 1 through the click listener,
        // with a throwaway ListView as the AdapterView, changes it to 50000.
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

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // With sendSmsChecked "false" and contacts granted, accept starts ContactActivity with the
        // first refer id and the same text, and finishes the host.
        val (contactsHost, contactsForm) = invitation("false")
        settleUntil { contactsForm.btnAccept.isEnabled }
        contactsForm.btnAccept.performClick()
        shadowOf(contactsHost).nextStartedActivity.let {
            assertEquals(ContactActivity::class.java.name, it.component?.className)
            assertEquals("nima1", it.getStringExtra("ID"))
            assertEquals(contactsForm.edtInvitation.text.toString(), it.getStringExtra("SMS_BODY"))
            assertTrue(it.hasExtra("SMS_CHECKED"))
        }
        assertTrue(contactsHost.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandIn.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandIn.stop()
    }
}
