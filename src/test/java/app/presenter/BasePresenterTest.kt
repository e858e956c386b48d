/*
 * Drives a ScopedPresenter attached to PresenterWorld's recording view through gateway start,
 * shortcut saving, bank payment and logout, and checks what the presenter tells its view. Each
 * test calls a presenter method, runs world.settle() so replies waiting on the main looper are
 * delivered, and then reads the recorded calls. Because args uses single, every view method it
 * reads must have been called exactly once. GatewayPages.open is global state: tests that expect a
 * payment page set it to true, and stop() sets it back to false after every test so the next test
 * starts without it.
 */
package app.presenter

import app.base.presenter.ScopedPresenter
import app.core.view.PaymentView
import common.UserInfoResponse
import ir.mimelin.android.Base
import ir.mimelin.android.data.model.api.transaction.Transaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.PaymentResponse
import server.GatewayPages
import session.LoggedInMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class BasePresenterTest {
    private val world = PresenterWorld()
    /**
     * The view is attached when the presenter is built, so the first presenter call in any test
     * already reports to world.calls.
     */
    private val presenter = ScopedPresenter<PaymentView>(world.dataManager, world.schedulers, world.disposables)
        .also { it.attachView(world.view<PaymentView>()) }

    @After
    fun stop() {
        GatewayPages.open = false
        world.stop()
    }

    private fun payment(gateway: String) = PaymentResponse(PaymentResponse.Data(identifier = "t-1", gateway = gateway))

    @Test
    fun gatewayInitOpensThePageWithWhatTheGatewaySentAndThePaymentReadsBackUnpaid() {
        GatewayPages.open = true
        // The expected JSON carries the same identifier and gateway as the PaymentResponse built
        // by payment(), so the page is checked to receive what the gateway sent.
        presenter.handleUrlResponse(payment(PaymentResponse.IRANKISH_GATEWAY), "device-1")
        world.settle()
        assertEquals(
            listOf("mpl/irankish/page/t-1", """{"identifier":"t-1","gateway":"irankish"}""", "درگاه پرداخت آماده است."),
            world.args("showIranKishPage")
        )

        presenter.onUrlResponse(payment(PaymentResponse.IRANKISH_GATEWAY))
        world.settle()
        // Reading the same payment back after the page was shown must give one showTransaction
        // call, whose first argument is a Transaction with status unpaid.
        assertEquals("unpaid", (world.args("showTransaction")[0] as Transaction).status)
    }

    @Test
    fun aRefusedGatewayInitShowsTheGatewaysErrorAndOpensNoPage() {
        presenter.handleUrlResponse(payment("parsian"), null)
        world.settle()
        // The whole call sequence is compared, not only showMessage, so a refused start must end
        // its loading and must open no page at all.
        assertEquals(listOf("showLoading", "hideLoading", "showMessage"), world.calls.map { it.first })
        assertEquals(listOf("پرداخت انجام نشد."), world.args("showMessage"))
    }

    @Test
    fun aTransactionAddedToShortcutsIsKeptAndItsLoadingEnds() {
        world.dataManager.saveSession(LoggedInMode.LOGGED_IN_MODE_SERVER, "access", "refresh", "Bearer")
        presenter.handleUrlResponse(payment("parsian"), null) // the server now knows t-1
        world.settle()
        // The calls from the setup request are dropped, so the sequence below covers
        // addToShortcuts alone.
        world.calls.clear()
        presenter.addToShortcuts(Transaction("t-1"))
        world.settle()
        assertEquals(listOf("showLoading", "hideLoading", "showShortcutSaved"), world.calls.map { it.first })
    }

    @Test
    fun aBankPaymentOpensTheBanksPageWithItsToken() {
        GatewayPages.open = true
        presenter.onBankPaymentClick("device-1", "mellat")
        world.settle()
        // The token comes from the server's reply, so it is read from the third argument, and both
        // the URL and the JSON must be built from it.
        val (url, data, token, info) = world.args("showBankPaymentPage")
        assertEquals(url, "mpl/irankish/page/$token")
        assertEquals("""{"identifier":"$token","gateway":"irankish"}""", data)
        assertEquals("درگاه پرداخت آماده است.", info)
    }

    @Test
    fun logoutClearsTheSessionAndShowsNoUser() {
        world.dataManager.saveSession(LoggedInMode.LOGGED_IN_MODE_SERVER, "access", "refresh", "Bearer")
        presenter.logout()
        // No settle() runs before these checks, so the session must be cleared and
        // showUserInfo(null) reported while logout() is still on the calling thread.
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type, world.dataManager.getLoggedInMode())
        assertEquals("", world.prefs.accessToken)
        assertEquals(listOf<UserInfoResponse?>(null), world.args("showUserInfo"))
    }
}
