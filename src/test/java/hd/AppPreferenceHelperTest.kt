/*
 * Checks AppPreferenceHelper's stored lists and flags against a real SharedPreferences file named
 * test_prefs. Recent numbers leave out the user's own phone, repeats, and the stored user's
 * favourites, and keep only the ten newest. Saved destination cards keep insertion order and read
 * back empty when the stored value is not JSON. Flags are checked by opening a second helper on
 * the same file, so they must be written to storage and not only held in memory.
 */
package hd

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import ir.mimelin.android.Base
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import user.FavoriteNumberRequest
import user.User

@RunWith(RobolectricTestRunner::class)
@Config(application = Base::class)
class AppPreferenceHelperTest {

    private val prefs = AppPreferenceHelper(RuntimeEnvironment.getApplication(), "test_prefs", Gson())

    private fun recent() = prefs.getRecentlyUsedNumbers().numbers.map { it.number }

    @Test
    fun recentNumbersSkipTheUsersOwnPhoneAndRepeats() {
        prefs.setUserPhone("09120000000")
        prefs.addRecentlyUsedNumber(FavoriteNumberRequest("09120000000"))
        prefs.addRecentlyUsedNumber(FavoriteNumberRequest("09351111111"))
        prefs.addRecentlyUsedNumber(FavoriteNumberRequest("09351111111"))
        // Of three adds, only one entry remains: the own phone is left out and the repeat is
        // merged.
        assertEquals(listOf("09351111111"), recent())
        // removeRecentlyUsedNumber reports whether it removed anything: true the first time, false
        // once the number is gone.
        assertTrue(prefs.removeRecentlyUsedNumber(FavoriteNumberRequest("09351111111")))
        assertFalse(prefs.removeRecentlyUsedNumber(FavoriteNumberRequest("09351111111")))
    }

    @Test
    fun recentNumbersKeepTheTenNewest() {
        (0..10).forEach { prefs.addRecentlyUsedNumber(FavoriteNumberRequest("0935000000$it")) }
        // Eleven numbers ending in 0 to 10 are added. The oldest, ending in 0, is dropped, which
        // leaves ten in insertion order, oldest first.
        assertEquals((1..10).map { "0935000000$it" }, recent())
    }

    @Test
    fun favouriteNumbersOfTheStoredUserAreNotRecentNumbers() {
        prefs.setUser(User(phoneNumber = "09120000000").apply {
            setFavoriteNumbers(listOf(FavoriteNumberRequest("09362222222")))
        })
        prefs.addRecentlyUsedNumber(FavoriteNumberRequest("09362222222"))
        assertEquals(emptyList<String>(), recent())
        assertEquals("09362222222", prefs.getUser()?.favoriteNumbers?.single()?.number)
    }

    @Test
    fun savedDestinationCardsAreKeptInOrder() {
        prefs.addSavedDestinationCard("t1", "6037990000000001")
        prefs.addSavedDestinationCard("t2", "6104330000000002")
        assertEquals(listOf("t1", "t2"), prefs.getSavedDestinationCards().map { it.transactionIdentifier })
        // Writes straight to the underlying preferences under the card list's key, to show that an
        // unparsable value reads back as an empty list rather than throwing.
        prefs.prefs.edit().putString("PREF_SAVED_DESTINATION_CARDS", "not json").apply()
        assertTrue(prefs.getSavedDestinationCards().isEmpty())
    }

    @Test
    fun onboardingAndLearnIncomeFlagsStartUnsetAndStick() {
        assertFalse(prefs.isOnboardingShown())
        assertFalse(prefs.isLearnIncomeSeen())
        prefs.setOnboardingShown(true)
        prefs.setLearnIncomeSeen()
        val reopened = AppPreferenceHelper(RuntimeEnvironment.getApplication(), "test_prefs", Gson())
        assertTrue(reopened.isOnboardingShown())
        assertTrue(reopened.isLearnIncomeSeen())
    }
}
