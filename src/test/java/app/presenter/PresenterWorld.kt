/*
 * Builds the app's real data manager over a StandInServer for presenter tests and records what a
 * presenter tells its view. Construction order matters. The server starts first. The base-URL
 * property is set from the server before RetrofitFactory builds the client. The data manager is
 * then assembled from that client, the preferences and a local repository. A test drives a
 * presenter, calls settle(), and inspects calls or args. stop() must run after each test to shut
 * the server down and clear the property.
 */
package app.presenter

import android.os.Looper
import api.ApiClientInjector
import api.RetrofitFactory
import app.data.AppDataManager
import app.data.DataManager
import com.google.gson.Gson
import db.LocalRepository
import db.Repository
import hd.AppPreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import modules.AppModule
import modules.HeaderMapFactory
import modules.HeadersFactory
import modules.PrefFileNameFactory
import modules.DatabaseNameFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduler.SchedulerProvider
import server.StandInServer
import java.lang.reflect.Proxy

/**
 * A presenter's surroundings in a test, wired as the app wires them: the stand-in server, the data
 * manager over it, and a view that records each call. Requests run on the calling thread; replies
 * come back through the main looper, as in the app.
 */
class PresenterWorld {
    val server: StandInServer = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    val prefs = AppPreferenceHelper(context, PrefFileNameFactory.provide(module), Gson())
    val dataManager: DataManager = run {
        System.setProperty("api.base.url", server.baseUrl)
        val api = RetrofitFactory.provide(HeadersFactory.provide(module, HeaderMapFactory.provide(module)), context)
        ApiClientInjector.inject(api, prefs)
        AppDataManager(context, prefs, api, LocalRepository(Repository(context, DatabaseNameFactory.provide(module))))
    }
    val schedulers = object : SchedulerProvider {
        // With io, computation and ui all on the trampoline, a test never has to advance a
        // scheduler. Only work posted to the main looper waits for settle().
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }
    val disposables = CompositeDisposable()

    /** Each call the view got, with its arguments, in order. */
    val calls = ArrayList<Pair<String, List<Any?>>>()

    /**
     * Returns a java.lang.reflect.Proxy that implements V. The Object methods are answered
     * directly, so the view can be compared by identity and kept in collections. Every other
     * method is added to calls and returns null. Because of that, only view methods that return
     * nothing or a reference type can be recorded; one that returns a primitive would fail when
     * null is unboxed.
     */
    inline fun <reified V> view(): V = Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "recording view"
            else -> null.also { calls += method.name to args.orEmpty().toList() }
        }
    } as V

    /** Delivers the replies waiting on the main looper. */
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws unless the named method was called exactly once. For example, two showMessage calls
     * make args("showMessage") fail instead of picking one of them.
     */
    fun args(name: String): List<Any?> = calls.single { it.first == name }.second

    fun stop() {
        server.stop()
        // Clearing the property here keeps this server's address from reaching code that runs
        // after this world is stopped.
        System.clearProperty("api.base.url")
    }
}
