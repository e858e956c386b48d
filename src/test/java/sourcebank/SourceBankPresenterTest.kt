package sourcebank

import android.os.Looper
import api.ApiClientInjector
import api.RetrofitFactory
import app.data.AppDataManager
import com.google.gson.Gson
import db.DbHelper
import hd.AppPreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import modules.AppModule
import modules.HeaderInterceptorFactory
import modules.HeadersFactory
import modules.PrefFileNameFactory
import modules.SchedulerProviderFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import transfer.BanksListResponse.BankItem
import java.lang.reflect.Proxy

/**
 * Job 20 without the DI component (not in the build yet, so SelectSourceBankFragment's Hilt_ base
 * cannot inject it): the presenter it is given, over Retrofit and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SourceBankPresenterTest {
    private val server = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val prefs = AppPreferenceHelper(context, PrefFileNameFactory.provide(module), Gson())
    private val api = run {
        System.setProperty("api.base.url", server.baseUrl)
        RetrofitFactory.provide(HeadersFactory.provide(module, HeaderInterceptorFactory.provide(module)), context)
            .also { ApiClientInjector.inject(it, prefs) }
    }
    private val db = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DbHelper::class.java)) { _, _, _ -> null } as DbHelper
    private val presenter = SourceBankPresenter<SourceBankView>(
        AppDataManager(context, prefs, api, db), SchedulerProviderFactory.provide(module), CompositeDisposable()
    )
    private val shown = ArrayList<String>()
    private var banks: List<BankItem> = emptyList()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitForMessages(count: Int) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.size >= count) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theBanksComeWithTheirMessageAndEachGatewayAnswersUnpaid() {
        prefs.setTokenType("Bearer")
        prefs.setAccessToken("sara")
        presenter.attachView(object : SourceBankView {
            override fun showBanks(banks: List<BankItem>, message: String?) {
                this@SourceBankPresenterTest.banks = banks
                shown += "banks: $message"
            }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showMessage(message: String) {
                shown += message
            }
        })
        presenter.start()
        waitForMessages(1)
        assertEquals(listOf("ملی", "پارسیان", "ملت", "صادرات", "تجارت", "سپه"), banks.map { it.name })
        assertEquals(listOf(true, true, true, true, false, false), banks.map { it.isActive })

        presenter.startIranKishPayment("SelectSourceBankFragment", banks[2].id)
        waitForMessages(2)
        presenter.startParsianPayment()
        waitForMessages(3)
        assertEquals(listOf("banks: انتقال وجه از بانک‌های فعال ممکن است.", "پرداخت انجام نشد.", "پرداخت انجام نشد."), shown)
    }
}
