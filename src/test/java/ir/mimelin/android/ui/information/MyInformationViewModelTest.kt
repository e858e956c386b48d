/*
 * Drives MyInformationViewModel end to end with a real AppDataManager, built from the app's own
 * factories and pointed at a local StandInServer, plus a local card database. The test adds a
 * number, loads the combined list and deletes the number, each time by sending an intent into the
 * view model's channel. Each intent only starts work, so awaitMain then polls the matching state
 * flow before the next step. The flows read afterwards are editStateFlow, informationDataFlow with
 * debitCardsFlow, and deleteStateFlow. Messages shown to the listener are kept only so that a
 * timeout can report them.
 */
package ir.mimelin.android.ui.information

import android.os.Looper
import api.ApiClientInjector
import api.RetrofitFactory
import app.bill.BillIntent
import app.core.base.ResultListener
import app.data.AppDataManager
import app.information.EditBillRequest
import com.google.gson.Gson
import db.LocalRepository
import db.Repository
import details.ListEntry
import hd.AppPreferenceHelper
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.AppModule
import modules.HeaderMapFactory
import modules.HeadersFactory
import modules.PrefFileNameFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MyInformationViewModelTest {
    /**
     * The server starts as this instance is constructed, and JUnit 4 makes a new instance for
     * every test method, so each test gets a fresh server that stop shuts down.
     */
    private val server = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val prefs = AppPreferenceHelper(context, PrefFileNameFactory.provide(module), Gson())
    private val dataManager = run {
        // Field initializers run in declaration order, so server already has its URL, and the
        // property is set before RetrofitFactory.provide builds the client.
        System.setProperty("api.base.url", server.baseUrl)
        val api = RetrofitFactory.provide(HeadersFactory.provide(module, HeaderMapFactory.provide(module)), context)
            .also { ApiClientInjector.inject(it, prefs) }
        // The card database holds the card that the test adds with addCard, and Load reads it back
        // into debitCardsFlow.
        AppDataManager(context, prefs, api, LocalRepository(Repository(context, "cards.db")))
    }
    private val messages = ArrayList<String>()
    private val screen = object : ResultListener {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(message: String) {
            messages.add(message)
        }
    }

    @After
    fun stop() {
        server.stop()
        // The property is cleared so that it does not outlive this test's server.
        System.clearProperty("api.base.url")
    }

    /** Runs the main looper until the condition holds (the replies come on OkHttp's threads). */
    private fun awaitMain(condition: () -> Boolean) {
        // The deadline is 5 s of wall time, and check throws IllegalStateException carrying the
        // collected messages when it passes.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; messages: $messages" }
            // idle runs everything already queued on the main looper, and the short sleep gives
            // background threads time to post the next result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * send is a suspending call, so runBlocking bridges it from the test thread; it returns once
     * the intent is accepted, not when it has been handled.
     */
    private fun MyInformationViewModel.send(intent: BillIntent) = runBlocking { intentFlow.send(intent) }

    /**
     * first takes the list dataFlow currently offers without waiting for later updates.
     */
    private fun MyInformationViewModel.entries() = runBlocking { dataFlow.first() }

    @Test
    fun savedNumbersAndTheDevicesCardsAreListedAndADeletedNumberLeavesTheList() {
        // The token must be in prefs before any request goes out.
        prefs.setTokenType("Bearer")
        prefs.setAccessToken("sara")
        dataManager.addCard(DebitCard().apply { cardNumber = "6104330000000001"; ownerName = "Sara" })
        val viewModel = MyInformationViewModel(dataManager)
        viewModel.attachView(screen)

        viewModel.send(BillIntent.Edit(EditBillRequest("number", info = EditBillRequest.Info("09121234567", "mci", "Home"))))
        awaitMain { viewModel.editStateFlow.value == true }
        viewModel.send(BillIntent.Load)
        // Load fills two flows from two sources, the server's information and the local cards, and
        // both must be non-null before the merged list is read.
        awaitMain { viewModel.informationDataFlow.value != null && viewModel.debitCardsFlow.value != null }
        val entries = viewModel.entries()
        // Numbers are listed before cards.
        assertEquals(listOf("number", "card"), entries.map { it.type })
        val number = entries[0] as ListEntry.NumberEntry
        assertEquals("09121234567", number.item.number?.phone)
        assertEquals("Sara", (entries[1] as ListEntry.CardEntry).item.ownerName)

        // The id comes from the server's reply to the edit, and !! fails the test if it is
        // missing.
        viewModel.send(BillIntent.Delete(number.item.id!!))
        awaitMain { viewModel.deleteStateFlow.value == true }
        assertEquals(listOf("card"), viewModel.entries().map { it.type })
    }
}
