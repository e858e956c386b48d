/*
 * Persists the app's user, session, settings and recent-history data in one private
 * SharedPreferences file, and implements PreferenceHelper on top of it. Objects are turned into
 * JSON with the shared Gson instance. Most of them also go through CommonUtils.encode on write and
 * CommonUtils.decode on read. Saved destination cards, general profits and in-app messages are
 * stored as raw JSON instead. List-like entries (recent numbers, airports, cards, messages) are
 * read, changed in memory and written back whole. Every write uses apply(), so the in-memory
 * preferences update at once and the disk write happens later.
 */
package hd

import android.content.Context
import android.content.SharedPreferences
import messaging.InAppMessagesResponse.InAppMessagingData
import flight.Airport
import user.FavoriteNumberRequest
import user.RecentlyUsedBill
import user.User
import user.RecentlyUsedNumbers
import setting.SettingModel
import airport.SelectedAirport
import ir.mimelin.android.Base
import ir.mimelin.android.data.preferences.model.SavedDestinationCard
import kl.CommonUtils
import session.LoggedInMode
import utils.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.GeneralProfitsResponse

class AppPreferenceHelper(
        context: Context, private val prefFileName: String,
        private val gson: Gson
) : PreferenceHelper {

	/**
	 * These strings are the stored key names. Changing any of them, including their spelling,
	 * makes values saved under the old name unreachable.
	 */
	companion object {
		private const val USER_ACTIVE_PASS_KEY = "PREF_KEY_USER_ACTIVE_PASS"
		private const val USER_SET_PASS_MODE_KEY = "PREF_KEY_USER_SET_PASS_MODE"
		private const val LOGGED_IN_MODE_KEY = "PREF_KEY_USER_LOGGED_IN_MODE"
		private const val USER_INFO_KEY = "PREF_KEY_USER_INFO"
		private const val USER_BILL_INFO_KEY = "PREF_KEY_USER_BILL_INFO"
		private const val USER_PHONE_KEY = "PREF_KEY_USER_PHONE"
		private const val USER_BILL_KEY = "PREF_KEY_USER_BILL"
		private const val RECENTLY_NUMBERS_KEY = "PREF_KEY_USER_RECENTLY_NUMBERS"
		private const val RECENTLY_BILL_IDS_KEY = "PREF_KEY_USER_RECENTLY_BILL_IDS"
		private const val QUICK_ACCESS_KEY = "PREF_KEY_QUICK_ACCESS"
		private const val CARDS_KEY = "PREF_KEY_CARDS"
		private const val SETTING_KEY = "PREF_KEY_SETTING"
		private const val UNIQUE_ID_KEY = "PREF_UNIQUE_ID"
		private const val NOTIFICATION_ID_KEY = "PREF_NOTIFICATION_ID"
		private const val ACCESS_TOKEN_KEY = "PREF_KEY_ACCESS_TOKEN"
		private const val REFRESH_TOKEN_KEY = "PREF_KEY_REFRESH_TOKEN"
		private const val TOKEN_TYPE_KEY = "PREF_KEY_TOKEN_TYPE"
		private const val LAST_UPDATE_MESSAGE_KEY = "LAST_UPDATE_MESSAGE"
		private const val LAST_HANDSHAKE_KEY = "LAST_HANDSHAKE"
		private const val SEEN_UPDATE_MESSAGE_KEY = "SEEN_UPDATE_MESSAGE"
		private const val PUBLIC_KEY_KEY = "PREF_KEY_PUBLIC_KEY"
		private const val LAST_AIRPORT_KEY = "PREF_KEY_LAST_AIRPORT"
		private const val FAVOURITE_TRANSACTION_KEY = "PREF_KEY_FAVOURITE_TRANSACTION"
		private const val SAVED_DESTINATION_CARDS_KEY = "PREF_SAVED_DESTINATION_CARDS"
		private const val IDENTITY_STATUS_KEY = "PREF_IDENTITY_STATSU"
		private const val VERSION_CODE_KEY = "PREF_VERSION_CODE"
		private const val SHOW_ONBOARDING_KEY = "PREF_SHOW_ONBOARDING"
		private const val GENERAL_PROFITS_KEY = "PREF_GENERAL_PROFITS"
		private const val IN_APP_MESSAGES_KEY = "PREF_IN_APP_MESSAGES"
		private const val LEARN_INCOME_SEEN_KEY = "PREF_LEARN_INCOME_SEEN"
	}

	/**
	 * Opened once per helper. Every getter and setter below reads and writes this same file, which
	 * is named by prefFileName.
	 */
	private val mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

	override fun isOnboardingShown(): Boolean {
		return mPrefs.getBoolean(SHOW_ONBOARDING_KEY, false)
	}

	/**
	 * An absent or empty entry yields a fresh RecentlyUsedNumbers. A stored one must be decoded
	 * before Gson parses it, because setRecentlyUsedNumbers encodes it.
	 */
	override fun getRecentlyUsedNumbers(): RecentlyUsedNumbers {
		val jsonObject: String? = mPrefs.getString(RECENTLY_NUMBERS_KEY, "")
		return if (jsonObject.isNullOrEmpty()) {
			RecentlyUsedNumbers()
		} else {

			val decoded = CommonUtils.decode(jsonObject)
			gson.fromJson(decoded, RecentlyUsedNumbers::class.java)
		}
	}

	override fun isLearnIncomeSeen(): Boolean = mPrefs.getBoolean(LEARN_INCOME_SEEN_KEY, false)

	override fun setTokenType(tokenType: String) {
		mPrefs.edit().putString(TOKEN_TYPE_KEY, tokenType).apply()
	}

	override fun setSetting(setting: SettingModel) {
		val jsonSetting: String = gson.toJson(setting)
		val encoded = CommonUtils.encode(jsonSetting)
		mPrefs.edit().putString(SETTING_KEY, encoded).apply()
	}

	override fun setLearnIncomeSeen() {
		mPrefs.edit().putBoolean(LEARN_INCOME_SEEN_KEY, true).apply()
	}

	override fun setAccessToken(accessToken: String?) {
		mPrefs.edit().putString(ACCESS_TOKEN_KEY, accessToken).apply()
	}

	override fun setGeneralProfits(generalProfits: GeneralProfitsResponse.ProfitsDetail.GeneralProfits) {
		mPrefs.edit().putString(GENERAL_PROFITS_KEY, gson.toJson(generalProfits, GeneralProfitsResponse.ProfitsDetail.GeneralProfits::class.java)).apply()
	}

	/**
	 * Scans the whole list and keeps the last index whose number matches, so only one entry is
	 * removed even if duplicates exist. Returns false and writes nothing when there is no match.
	 */
	override fun removeRecentlyUsedNumber(number: FavoriteNumberRequest): Boolean {
		val userNumbers = getRecentlyUsedNumbers()
		var index = -1
		userNumbers.numbers.forEachIndexed { idx, value ->
			if (value.number == number.number) {
				index = idx
			}
		}
		if (index != -1) {
			userNumbers.numbers.removeAt(index)
			setRecentlyUsedNumbers(userNumbers)
			return true
		}
		return false
	}

	/**
	 * Keeps at most three airports. If the airport is already stored, its time is refreshed.
	 * Otherwise, when three are stored, the last one is dropped before the new one is appended.
	 * Because getSelectedAirports sorts newest first, the dropped one is the oldest. Example:
	 * times 300, 200, 100 plus a new airport gives 300, 200, now.
	 */
	override fun addSelectedAirport(airport: Airport) {
		var foundOne = false
		val airports = getSelectedAirports()
		airports.forEach {
			// Matching relies on Airport's equals, not on any single field.
			if (it.airport == airport) {
				foundOne = true
				Logger.log("AppPreferenceHelper , the airport found. updating time.")
				it.time = System.currentTimeMillis()
			}
		}
		if (!foundOne) {
			if (airports.size >= 3) {
				Logger.log("AppPreferenceHelper , max size of selected airports reached.")
				airports.removeAt(airports.lastIndex)
			}
			Logger.log("AppPreferenceHelper , the airport not found. adding it.")
			airports.add(SelectedAirport(System.currentTimeMillis(), airport))
		}
		mPrefs.edit().putString(LAST_AIRPORT_KEY, CommonUtils.encode(gson.toJson(airports))).apply()
	}

	override fun setRecentlyUsedNumbers(usedNumbers: RecentlyUsedNumbers) {
		val jsonObject = CommonUtils.encode(gson.toJson(usedNumbers))
		mPrefs.edit().putString(RECENTLY_NUMBERS_KEY, jsonObject).apply()
	}

	/**
	 * Skips numbers that are the user's own phone, a saved favourite, or already listed. The list
	 * is capped at 10: at exactly 10 entries, the oldest (index 0) is dropped and the new number is
	 * appended at the end.
	 */
	override fun addRecentlyUsedNumber(number: FavoriteNumberRequest) {
		// Inputs are the stored list, the stored user's favourites and the stored phone. A match
		// in any of them sets inSystem and ends the method without writing.
		val usedNumbers = getRecentlyUsedNumbers()
		val currentUser = getUser()
		var inSystem = false
		if (getUserPhone() == number.number) {
			inSystem = true
		}
		currentUser?.favoriteNumbers?.forEach {
			if (number.number == it.number) {
				inSystem = true
			}
		}
		usedNumbers.numbers.forEach {
			if (number.number == it.number) {
				inSystem = true
			}
		}
		if (inSystem)
			return
		// Checks for exactly 10, so the list only stays capped if it never grows past 10 by other
		// paths.
		if (usedNumbers.numbers.size == 10) {
			usedNumbers.numbers.removeAt(0)
		}
		usedNumbers.numbers.add(number)
		setRecentlyUsedNumbers(usedNumbers)
	}

	/**
	 * A missing entry, or one that fails to decode or parse, gives an empty list. The result is
	 * always sorted newest first, which addSelectedAirport depends on.
	 */
	override fun getSelectedAirports(): ArrayList<SelectedAirport> {
		val data = mPrefs.getString(LAST_AIRPORT_KEY, "")
		Logger.log("AppPreferenceHelper , selected last airport.data is:  $data")
		val airports = if (data.isNullOrEmpty()) {
			Logger.log("AppPreferenceHelper , selected last airport is empty. $data")
			arrayListOf()
		} else {
			try {
				Logger.log("AppPreferenceHelper , selected last airport converting to array list.")
				gson.fromJson<ArrayList<SelectedAirport>>(CommonUtils.decode(data), AirportListType().type)
			} catch (e: Exception) {
				Logger.log("AppPreferenceHelper , selected last airport failed to converting to array list.")
				e.printStackTrace()
				arrayListOf()
			}
		}
		airports.sortWith(AirportTimeComparator())
		return airports
	}

	// Orders airports by time, most recent first.
	class AirportTimeComparator : Comparator<SelectedAirport> {
		/**
		 * The arguments are swapped so larger times come first. compareValues treats null as
		 * smallest, so entries with a null time sort last. Example: 100, 300, 200 becomes 300,
		 * 200, 100.
		 */
		override fun compare(o1: SelectedAirport?, o2: SelectedAirport?): Int {
			return compareValues(o2?.time, o1?.time)
		}
	}

	/**
	 * A named TypeToken subclass keeps the generic ArrayList<SelectedAirport> type available to
	 * Gson at runtime.
	 */
	class AirportListType : TypeToken<ArrayList<SelectedAirport>>()

	/**
	 * Stored as plain JSON without decoding. A parse failure is swallowed and returns an empty
	 * list.
	 */
	override fun getSavedDestinationCards(): ArrayList<SavedDestinationCard> {
		val type = object : TypeToken<ArrayList<SavedDestinationCard>>() {}.type
		val json = mPrefs.getString(SAVED_DESTINATION_CARDS_KEY, "")
		return if (json.isNullOrEmpty()) {
			arrayListOf()
		} else {
			try {
				return gson.fromJson(json, type)
			} catch (e: Exception) {
				arrayListOf()
			}
		}
	}

	/**
	 * Unlike the airport list, a decode or parse failure here is not caught.
	 */
	override fun getRecentlyUsedBill(): RecentlyUsedBill {

		val jsonObject: String? = mPrefs.getString(USER_BILL_KEY, "")
		if (jsonObject.isNullOrEmpty()) {
			return RecentlyUsedBill()
		} else {
			val decoded = CommonUtils.decode(jsonObject)
			return gson.fromJson(decoded, RecentlyUsedBill::class.java)
		}
	}

	/**
	 * Carries showLater, neverShow and timestamp from each stored message over to the incoming
	 * message with the same id, so a user's choices survive a refresh. Only the incoming data is
	 * then saved, so stored messages absent from it are dropped.
	 */
	override suspend fun saveInAppMessages(inAppMessagingData: InAppMessagingData) {
		val savedMessages = getInAppMessages()
		savedMessages?.let { saved ->
			saved.messages?.forEach { savedMsg ->
				inAppMessagingData.messages?.find { it.id == savedMsg.id }?.let { msg ->
					msg.showLater = savedMsg.showLater
					msg.neverShow = savedMsg.neverShow
					msg.timestamp = savedMsg.timestamp
				}
			}
		}
		prefs.edit().putString(IN_APP_MESSAGES_KEY, gson.toJson(inAppMessagingData, InAppMessagingData::class.java)).apply()
	}

	/**
	 * The non-null default means a missing token reads as an empty string.
	 */
	val accessToken: String
		get() = mPrefs.getString(ACCESS_TOKEN_KEY, "")!!

	override fun setUser(user: User?) {
		// A null user is stored as an empty string, which getUser reads back as null.
		mPrefs.edit().putString(USER_INFO_KEY, user?.let { CommonUtils.encode(gson.toJson(it)) } ?: "").apply()
	}

	override fun getSetting(): SettingModel {
		val jsonObject: String? = mPrefs.getString(SETTING_KEY, "")
		// Only the exact empty string counts as unset here.
		if (jsonObject == "") {
			return SettingModel()
		} else {
			val decoded = CommonUtils.decode(jsonObject!!)
			return gson.fromJson(decoded, SettingModel::class.java)
		}
	}

	override fun getUser(): User? {
		val jsonObject: String? = mPrefs.getString(USER_INFO_KEY, "")
		if (jsonObject.isNullOrEmpty()) {
			return null
		} else {
			val decoded = CommonUtils.decode(jsonObject)
			return gson.fromJson(decoded, User::class.java)
		}
	}

	override fun setOnboardingShown(isShow: Boolean) {
		mPrefs.edit().putBoolean(SHOW_ONBOARDING_KEY, isShow).apply()
	}

	/**
	 * Joins type and token with one space. Example: type "T" and token "X" give "T X". When both
	 * are unset, the result is a single space.
	 */
	val authorizationHeader: String
		get() = String.format("%s %s", tokenType, accessToken)

	override fun getLoggedInMode(): Int {
		// Returns the int type of a LoggedInMode. It defaults to the logged-out type when nothing
		// is stored.
		return mPrefs.getInt(LOGGED_IN_MODE_KEY, LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type)
	}

	/**
	 * Exposes the same preferences instance. The in-app message methods go through this getter.
	 */
	val prefs: SharedPreferences
		get() = mPrefs

	val tokenType: String
		get() = mPrefs.getString(TOKEN_TYPE_KEY, "")!!

	fun setUniqueId(deviceUID: String) {
		mPrefs.edit().putString(UNIQUE_ID_KEY, deviceUID).apply()
	}

	override fun getUserPhone(): String {
		return mPrefs.getString(USER_PHONE_KEY, "")!!
	}

	/**
	 * Appends without checking for duplicates. Any exception while reading or writing is printed
	 * and swallowed, leaving the stored list unchanged.
	 */
	override fun addSavedDestinationCard(transactionIdentifier: String, destinationCardNumber: String) {
		try {
			val savedDestinationCards = getSavedDestinationCards()
			savedDestinationCards.add(SavedDestinationCard(transactionIdentifier, destinationCardNumber))
			val type = object : TypeToken<ArrayList<SavedDestinationCard>>() {}.type
			val json: String = gson.toJson(savedDestinationCards, type)
			mPrefs.edit().putString(SAVED_DESTINATION_CARDS_KEY, json).apply()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun setNotificationId(id: String) {
		mPrefs.edit().putString(NOTIFICATION_ID_KEY, id).apply()
	}

	override fun setUserPhone(phone: String) {
		mPrefs.edit().putString(USER_PHONE_KEY, phone).apply()
	}

	/**
	 * Writes nothing if no messages are stored. If the id is not found, the stored data is written
	 * back unchanged.
	 */
	override suspend fun updateInAppMessage(id: String, showLater: Boolean, neverShow: Boolean, timestamp: Long) {
		val savedMessages = getInAppMessages()
		val updateMessage = savedMessages?.messages?.find { it.id == id }
		updateMessage?.let {
			it.showLater = showLater
			it.neverShow = neverShow
			it.timestamp = timestamp
		}
		savedMessages?.let {
			prefs.edit().putString(IN_APP_MESSAGES_KEY, gson.toJson(it, InAppMessagingData::class.java)).apply()
		}
	}

	override fun getSavedGeneralProfits(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits? {
		// Returns null when the key was never written.
		mPrefs.getString(GENERAL_PROFITS_KEY, null)?.let {
			return gson.fromJson(it, GeneralProfitsResponse.ProfitsDetail.GeneralProfits::class.java)
		}
		return null
	}

	override suspend fun getInAppMessages(): InAppMessagingData? {
		prefs.getString(IN_APP_MESSAGES_KEY, null)?.let {
			return gson.fromJson(it, InAppMessagingData::class.java)
		}
		return null
	}

	/**
	 * Clears the loading state on the Base instance before the new mode is stored.
	 */
	override fun setLoggedInMode(mode: LoggedInMode) {
		(Base.instance() as Base).setLoading(false)
		mPrefs.edit().putInt(LOGGED_IN_MODE_KEY, mode.type).apply()
	}

	override fun getNotificationId(): String? {
		return mPrefs.getString(NOTIFICATION_ID_KEY, null)
	}

	/**
	 * Generates an id once and persists it, so later calls return the same value until the
	 * preferences are cleared.
	 */
	override fun getOrCreateUniqueId(): String {
		var uniqueId: String? = mPrefs.getString(UNIQUE_ID_KEY, "")
		if (uniqueId.isNullOrEmpty()) {
			uniqueId = CommonUtils.generateUniqueId()
			setUniqueId(uniqueId)
		}
		return uniqueId
	}

	override fun setRefreshToken(refreshToken: String) {
		mPrefs.edit().putString(REFRESH_TOKEN_KEY, refreshToken).apply()
	}

	override fun setRememberLogin(remember: Boolean) {
		// The remember-login flag is stored under USER_ACTIVE_PASS_KEY.
		mPrefs.edit().putBoolean(USER_ACTIVE_PASS_KEY, remember).apply()
	}

}
