/*
 * Launches one activity of the app under Robolectric while the StandIn server runs, lets queued
 * replies arrive, and prints every visible text on the screen. When a token is given, it is
 * written to the same preference file the app uses, through PrefFileNameFactory, before the intent
 * is built. The intent comes from start.activity or from the launcher entry. Extras are parsed
 * into string extras, and the activity class is loaded by name from the intent's component.
 */
package ir.mimelin.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import hd.AppPreferenceHelper
import modules.AppModule
import modules.PrefFileNameFactory
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/**
 * The start (README): runs the app under Robolectric the way a launcher or `am start` does. The
 * stand-in server is started, and the app pointed at it, before the application is created. The
 * activity named by -Dstart.activity, with the string extras of -Dstart.extras ("key=value;..."),
 * or else the manifest's launcher activity, is started through the manifest, and the texts the
 * screen shows are printed. -Dstart.token saves a session token first, as signing in would.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // An empty or unset start.token writes nothing and leaves the stored session as it is.
        System.getProperty("start.token").orEmpty().takeIf { it.isNotEmpty() }?.let {
            val prefs = AppPreferenceHelper(app, PrefFileNameFactory.provide(AppModule()), Gson())
            prefs.setTokenType("Bearer")
            prefs.setAccessToken(it)
        }
        val name = System.getProperty("start.activity").orEmpty()
        // With no start.activity, the manifest's launcher intent is used; the !! throws if the
        // manifest declares none.
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name)
        // Segments without '=' are skipped, and only the first '=' splits. For example, "a=b=c"
        // gives key a and value b=c; both sides are trimmed.
        System.getProperty("start.extras").orEmpty().split(';').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            intent.putExtra(key.trim(), value.trim())
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // the server's replies come back on the main thread
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("== ${type.name}")
        texts(activity.window.decorView).forEach { println(it) }
    }

    /**
     * Hidden views and everything under them are skipped, and blank texts are dropped. A TextView
     * is taken as a leaf, and views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
