/*
 * Drives the app's API client against a local test server under Robolectric, building it from the
 * app's module factories. Tests switch the signed-in token through shared preferences and check
 * what the server returns and how an RxJava failure reaches a view.
 */
package api

import android.os.Looper
import app.api.ApiObserver
import app.core.base.ResultListener
import app.information.EditBillRequest
import com.google.gson.Gson
import hd.AppPreferenceHelper
import io.reactivex.schedulers.Schedulers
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
import parsian.ParsianInitResponse
import retrofit2.HttpException
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MyInformationApiTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own fresh server.
     */
    private val server = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val prefs = AppPreferenceHelper(context, PrefFileNameFactory.provide(module), Gson())
    private val api = run {
        // Set first, so the address is already in place when the factory runs.
        System.setProperty("api.base.url", server.baseUrl)
        // ApiClientInjector gives the client the same prefs that signIn writes, so a token change
        // reaches later requests.
        RetrofitFactory.provide(HeadersFactory.provide(module, HeaderMapFactory.provide(module)), context)
            .also { ApiClientInjector.inject(it, prefs) }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun signIn(token: String) {
        prefs.setTokenType("Bearer")
        prefs.setAccessToken(token)
    }

    private fun phones() = runBlocking { api.getMyInformation() }.data?.numbers?.map { it.number?.phone }

    @Test
    fun savedInformationIsReadBackUnderTheSavedToken() {
        signIn("sara")
        val saved = runBlocking {
            api.updateMyInformation(EditBillRequest("number", info = EditBillRequest.Info("09121234567", "MCI", "Home")))
        }
        assertEquals(true, saved.success)
        assertEquals(listOf("09121234567"), phones())
        assertEquals("Home", runBlocking { api.getMyInformation() }.data?.numbers?.single()?.number?.title)

        // A different token sees none of the first token's numbers, so saved data is kept per
        // token.
        signIn("reza")
        assertEquals(emptyList<String>(), phones())

        // An empty token is refused with 401, which the suspend call throws as an HttpException.
        signIn("")
        val refused = runCatching { phones() }.exceptionOrNull() as HttpException
        assertEquals(401, refused.code())
    }

    @Test
    fun aRefusedPaymentReachesTheViewOnTheMainThreadWithTheServersMessage() {
        signIn("sara")
        val shown = ArrayList<String>()
        val view = object : ResultListener {
            override fun showLoading() {}
            override fun hideLoading() {
                shown += "hidden"
            }
            override fun showMessage(message: String) {
                shown += message + if (Looper.myLooper() == Looper.getMainLooper()) " (main)" else ""
            }
        }
        // subscribeOn(io) moves the call off the test thread, so any main-thread delivery must
        // come from ApiObserver itself.
        api.postParsianInit("t-1").subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiObserver<ParsianInitResponse>(view) {
                override fun onSuccess(result: ParsianInitResponse?) {
                    shown += "paid"
                }
            })
        // The main looper runs posted tasks here only when idled, so the loop idles it every 10 ms
        // for up to five seconds.
        val until = System.currentTimeMillis() + 5000
        while (shown.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The loop stops at the first entry, so hideLoading and the server's message must arrive
        // in one pass, on the main thread, with onSuccess never called.
        assertEquals(listOf("hidden", "پرداخت انجام نشد. (main)"), shown)
    }
}
