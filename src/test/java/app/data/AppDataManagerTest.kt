/*
 * Tests AppDataManager's session handling on real shared preferences under Robolectric: saving a
 * session, logging out, and the logged-in and guest checks. The API and database it is given are
 * built only so it can be constructed.
 */
package app.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.api.ApiService
import com.google.gson.Gson
import db.DbHelper
import hd.AppPreferenceHelper
import ir.mimelin.android.Base
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import session.LoggedInMode
import user.FavoriteNumberRequest
import user.User

@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class AppDataManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferenceHelper(context, "test_session", Gson())
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
    /**
     * A dynamic proxy whose every method returns null, so no database is opened.
     */
    private val db = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DbHelper::class.java)) { _, _, _ -> null } as DbHelper
    private val dataManager = AppDataManager(context, prefs, api, db)

    /**
     * Read by raw key, so the refresh token is checked straight from the preferences file.
     */
    private fun refreshToken() = prefs.prefs.getString("PREF_KEY_REFRESH_TOKEN", null)

    @Test
    fun saveSessionStoresModeAndTokensBeforeTheCallback() {
        var seen: List<Any?> = emptyList()
        // The callback takes a snapshot of the stored values at the moment saveSession invokes it.
        dataManager.logoutCallback = {
            seen = listOf(prefs.getLoggedInMode(), prefs.accessToken, refreshToken(), prefs.tokenType)
        }
        dataManager.saveSession(LoggedInMode.LOGGED_IN_MODE_SERVER, "access", "refresh", "Bearer")
        // All four values are already stored when the callback runs, so saveSession writes before
        // it notifies.
        assertEquals(listOf(LoggedInMode.LOGGED_IN_MODE_SERVER.type, "access", "refresh", "Bearer"), seen)
        // The header is the token type, a space, then the access token.
        assertEquals("Bearer access", prefs.authorizationHeader)
    }

    @Test
    fun logoutClearsTheSessionAndTheUser() {
        dataManager.saveSession(LoggedInMode.LOGGED_IN_MODE_SERVER, "access", "refresh", "Bearer")
        dataManager.setUser(User(phoneNumber = "09120000000"))
        dataManager.setUserPhone("09120000000")
        dataManager.addRecentlyUsedNumber(FavoriteNumberRequest("09351111111"))
        dataManager.logout()
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type, dataManager.getLoggedInMode())
        // Tokens read back as empty strings, not null.
        assertEquals(listOf("", "", ""), listOf(prefs.accessToken, refreshToken(), prefs.tokenType))
        assertNull(dataManager.getUser())
        assertEquals("", dataManager.getUserPhone())
        assertTrue(dataManager.getRecentlyUsedNumbers().numbers.isEmpty())
    }

    @Test
    fun onlyTheServerModeIsLoggedInAndOnlyTheGuestModeIsGuest() {
        // Relies on Robolectric giving each test fresh shared preferences, so nothing is logged in
        // at first.
        assertFalse(dataManager.isServerLoggedIn() || dataManager.isGuestMode())
        dataManager.saveSession(LoggedInMode.LOGGED_IN_MODE_GUEST, "", "", "")
        // Guest mode with empty tokens counts as guest but not logged in; server mode is the
        // reverse.
        assertTrue(dataManager.isGuestMode() && !dataManager.isServerLoggedIn())
        dataManager.saveSession(LoggedInMode.LOGGED_IN_MODE_SERVER, "a", "r", "t")
        assertTrue(dataManager.isServerLoggedIn() && !dataManager.isGuestMode())
    }
}
