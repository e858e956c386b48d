/*
 * Runs three vitrin flows under Robolectric against the StandIn server started once for the class.
 * The first covers the recurring charity list and its row menu, the second the refund steps' back
 * handling, and the third the source bank picker. Tokens are written through an
 * AppPreferenceHelper that uses the same file name the app module provides, so the app reads them.
 * Charity data is seeded by calling app.source directly before any screen opens. Views are walked
 * lazily in pre-order by all. waitUntil alternates main looper idles with short sleeps until a
 * reply has been rendered, and throws if it never is.
 */
package ir.mimelin.android.ui.vitrin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import charity.GiveawayRequest
import charity.RecurrentCharityRequest
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import hd.AppPreferenceHelper
import ir.mimelin.android.Base
import ir.mimelin.android.R
import ir.mimelin.android.ui.vitrin.cards.CardsListActivity
import ir.mimelin.android.ui.vitrin.charities.baseActivity.BaseCharityActivity
import ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent.Action
import ir.mimelin.android.ui.vitrin.charities.viewModel.CharityViewModel
import ir.mimelin.android.ui.vitrin.flight.refund.RefundActivity
import ir.mimelin.android.ui.vitrin.moneytransfer.source_bank.SelectSourceBankFragment
import ir.mimelin.android.ui.vitrin.moneytransfer.view.MoneyTransferActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandIn

/** The charity, refund and source bank jobs through their manifest hosts, the component, ApiHelperImpl and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VitrinJobsTest {
    private val app = RuntimeEnvironment.getApplication() as Base

    private fun signIn(token: String) = AppPreferenceHelper(app, PrefFileNameFactory.provide(AppModule()), Gson()).run {
        setTokenType("Bearer")
        setAccessToken(token)
    }

    /**
     * This is a lazy pre-order walk: the view itself, then each child's subtree in order.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /**
     * Buttons are TextViews too, so their labels appear among the texts.
     */
    private fun texts(view: View) = view.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * It tries at most 300 times with 10 ms sleeps, then throws AssertionError.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun recurringPaymentsAreEditedOrDeactivatedFromTheRowMenu() {
        signIn("charity-user")
        // runBlocking waits for all three calls, so the data exists before the activity's first
        // request.
        runBlocking {
            app.source.postRecurrentCharity(RecurrentCharityRequest(charityId = "Mahak", amount = 50000))
            app.source.postRecurrentCharity(RecurrentCharityRequest(charityId = "Behnam", amount = 20000))
            app.source.patchGiveaway(GiveawayRequest(charityId = "Kahrizak", percent = 5))
        }
        // recreated as on a rotation, the activity keeps the one nav host it had
        val activity = Robolectric.buildActivity(BaseCharityActivity::class.java).setup().recreate().get()
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        host.navController.navigate(R.id.recurrentCharityPaymentFragment)
        // The list is looked up again on every call because popBackStack gives the fragment a new
        // view.
        fun list() = host.childFragmentManager.primaryNavigationFragment!!.requireView().all().filterIsInstance<RecyclerView>().first()
        fun openMenuOf(row: String, choice: String) {
            val rowView = list().all().filterIsInstance<TextView>().first { it.text.startsWith(row) }
            rowView.performClick()
            rowView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val menu = ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<RecyclerView>().first()
            // opened twice, the menu still offers its two rows once each
            assertEquals(listOf(app.getString(R.string.edit), app.getString(R.string.deactivate)), texts(menu))
            menu.all().filterIsInstance<TextView>().first { it.text == choice }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Four texts are expected: the giveaway line, the header and the two seeded payments.
        waitUntil { texts(list()).size == 4 }
        assertEquals(listOf("فروشگاه: Kahrizak", "پرداخت‌های دوره‌ای", "Mahak: 50000 ریال", "Behnam: 20000 ریال"), texts(list()))

        openMenuOf("Mahak", app.getString(R.string.edit))
        assertEquals(R.id.addRecurrentCharityFragment, host.navController.currentDestination!!.id)
        // The edit destination receives the chosen payment inside an Action.Edit argument, with
        // the amount as a Long.
        val edited = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("action") as Action.Edit
        assertEquals(50000L, edited.payment.amount)
        host.navController.popBackStack()

        waitUntil { texts(list()).size == 4 }
        // the list's collectors went with its first view: one of each is left
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[CharityViewModel::class.java]
        // subscriptionCount counts live collectors, so a value above 1 would mean collectors from
        // the destroyed view were still running.
        assertEquals(listOf(1, 1, 1), listOf(model.activeCharities, model.recurrentPayments, model.shouldReload).map { it.subscriptionCount.value })
        openMenuOf("Mahak", app.getString(R.string.deactivate))
        // The confirmation dialog is now the latest one, and its question is the first TextView
        // starting with that prefix.
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<TextView>()
        assertEquals("پرداخت دوره‌ای به Mahak غیرفعال شود؟", confirm.first { it.text.startsWith("پرداخت") }.text)
        // The check for MaterialButton picks the dialog's button rather than any other text with
        // the same label.
        confirm.first { it is MaterialButton && it.text == app.getString(R.string.deactivate) }.performClick()
        // Once the payment is deactivated, only three texts remain.
        waitUntil { texts(list()).size == 3 }
        assertEquals(listOf("فروشگاه: Kahrizak", "پرداخت‌های دوره‌ای", "Behnam: 20000 ریال"), texts(list()))
    }

    @Test
    fun theRefundStepsGoBackOneStepAndCloseFromTheFirst() {
        // The refund flow needs no token and starts on the list of persons.
        val activity = Robolectric.buildActivity(RefundActivity::class.java).setup().get()
        val steps = activity.binding.stepsLayout
        assertEquals(R.id.listOfPersonFragment, activity.refundNavigationController.currentDestination!!.id)
        // The steps bar is hidden on the first screen and shown only inside the steps graph.
        assertEquals(View.GONE, steps.visibility)

        activity.refundNavigationController.navigate(R.id.steps)
        activity.refundNavigationController.navigate(R.id.verifyFragment)
        assertEquals(View.VISIBLE, steps.visibility)
        assertTrue(app.getString(R.string.label_esterdad_my_ticket) in texts(activity.mToolbar.root))

        // Each back press pops one destination: verify returns to steps, steps returns to the
        // first screen and hides the bar, and only the press on the first screen finishes the
        // activity.
        activity.onBackPressed()
        assertEquals(R.id.steps, activity.refundNavigationController.currentDestination!!.id)
        activity.onBackPressed()
        assertEquals(View.GONE, steps.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSelectedSourceBankGoesToItsTransferOrGateway() {
        signIn("bank-user")
        // recreate checks that the single SelectSourceBankFragment survives being rebuilt.
        val activity = Robolectric.buildActivity(CardsListActivity::class.java).setup().recreate().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SelectSourceBankFragment
        // tvInfo is filled only after the server's bank list has been handled.
        waitUntil { fragment.tvInfo.text.isNotEmpty() }
        assertEquals("انتقال وجه از بانک‌های فعال ممکن است.", fragment.tvInfo.text)
        val grid = fragment.requireView().all().filterIsInstance<RecyclerView>().first()
        fun tap(position: Int) {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun continueWith(position: Int) {
            tap(position)
            assertTrue(fragment.btnContinue.isEnabled)
            fragment.btnContinue.performClick()
        }
        // The grid holds six banks, and their position decides what continuing does.
        assertEquals(6, grid.adapter!!.itemCount)

        tap(4) // تجارت is not active: not selectable
        assertFalse(fragment.btnContinue.isEnabled)
        tap(1)
        // A second tap on the selected bank clears the selection, which disables the button again.
        tap(1) // tapped again, deselected
        assertFalse(fragment.btnContinue.isEnabled)

        continueWith(0)
        // The bank at position 0 goes straight to MoneyTransferActivity.
        assertEquals(MoneyTransferActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The banks at positions 1 and 2 go through a payment request that the server fails, which
        // shows a toast.
        continueWith(1)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("پرداخت انجام نشد.", ShadowToast.getTextOfLatestToast())
        // Clearing the first toast makes the next wait depend on a new one.
        ShadowToast.reset()
        continueWith(2)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("پرداخت انجام نشد.", ShadowToast.getTextOfLatestToast())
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
