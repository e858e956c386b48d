package ir.mimelin.android.ui.vitrin.charities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.ApiClientInjector
import api.RetrofitFactory
import app.data.AppDataManager
import charity.GiveawayRequest
import charity.RecurrentCharityRequest
import com.google.gson.Gson
import db.DbHelper
import hd.AppPreferenceHelper
import ir.mimelin.android.R
import ir.mimelin.android.ui.vitrin.charities.recurrent.view.RecurrentCharityPaymentFragment
import ir.mimelin.android.ui.vitrin.charities.viewModel.CharityViewModel
import kotlinx.coroutines.runBlocking
import modules.AppModule
import modules.HeaderInterceptorFactory
import modules.HeadersFactory
import modules.PrefFileNameFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.lang.reflect.Proxy

/**
 * Job 18 without the DI component (not in the build yet): the screen in a plain activity, its
 * view model given the app's data manager over Retrofit and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RecurrentCharityPaymentTest {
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
    private val dataManager = AppDataManager(context, prefs, api, db)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun rows(list: RecyclerView) = list.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun aPaymentIsDeactivatedFromItsRowMenuAfterTheConfirmationAndLeavesTheList() {
        prefs.setTokenType("Bearer")
        prefs.setAccessToken("sara")
        runBlocking {
            api.postRecurrentCharity(RecurrentCharityRequest(charityId = "Mahak", amount = 50000))
            api.postRecurrentCharity(RecurrentCharityRequest(charityId = "Behnam", amount = 20000))
            api.patchGiveaway(GiveawayRequest(charityId = "Kahrizak", percent = 5))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = CharityViewModel(dataManager) as T
                })[CharityViewModel::class.java]
            }
        }, false)
        val fragment = RecurrentCharityPaymentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().all().filterIsInstance<RecyclerView>().first()

        waitUntil { rows(list).size == 4 }
        assertEquals(listOf("فروشگاه: Kahrizak", "پرداخت‌های دوره‌ای", "Mahak: 50000 ریال", "Behnam: 20000 ریال"), rows(list))

        // the row menu, opened twice, still offers its two rows once each
        val mahak = list.all().filterIsInstance<TextView>().first { it.text.startsWith("Mahak") }
        mahak.performClick()
        mahak.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        val menuRows = menu.all().filterIsInstance<RecyclerView>().first()
        assertEquals(listOf(context.getString(R.string.edit), context.getString(R.string.deactivate)), rows(menuRows))

        menuRows.all().filterIsInstance<TextView>().first { it.text == context.getString(R.string.deactivate) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<TextView>()
        assertEquals("پرداخت دوره‌ای به Mahak غیرفعال شود؟", confirm.first { it.text.startsWith("پرداخت") }.text)
        confirm.first { it is com.google.android.material.button.MaterialButton && it.text == context.getString(R.string.deactivate) }.performClick()

        waitUntil { rows(list).size == 3 }
        assertEquals(listOf("فروشگاه: Kahrizak", "پرداخت‌های دوره‌ای", "Behnam: 20000 ریال"), rows(list))
    }
}
