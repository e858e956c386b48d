/*
 * Declares the storage contract for user, session, settings and recent-history data that
 * AppPreferenceHelper backs with SharedPreferences. The in-app message operations are suspend
 * functions, so they must be called from a coroutine.
 */
package hd

import messaging.InAppMessagesResponse.InAppMessagingData
import flight.Airport
import user.FavoriteNumberRequest
import user.RecentlyUsedBill
import user.User
import user.RecentlyUsedNumbers
import setting.SettingModel
import airport.SelectedAirport
import ir.mimelin.android.data.preferences.model.SavedDestinationCard
import session.LoggedInMode
import common.GeneralProfitsResponse

interface PreferenceHelper {

	fun isOnboardingShown(): Boolean

	fun getRecentlyUsedNumbers(): RecentlyUsedNumbers

	fun isLearnIncomeSeen(): Boolean

	fun setTokenType(tokenType: String)

	fun setSetting(setting: SettingModel)

	fun setLearnIncomeSeen()

	fun setAccessToken(accessToken: String?)

	fun setGeneralProfits(generalProfits: GeneralProfitsResponse.ProfitsDetail.GeneralProfits)

	/**
	 * Returns true only when a stored entry with the same number was found and removed.
	 */
	fun removeRecentlyUsedNumber(number: FavoriteNumberRequest): Boolean

	/**
	 * Implementations keep a small, recency-ordered set of airports. Adding one that is already
	 * present updates its time instead of duplicating it.
	 */
	fun addSelectedAirport(airport: Airport)

	fun setRecentlyUsedNumbers(usedNumbers: RecentlyUsedNumbers)

	/**
	 * Numbers already known, such as the user's phone, favourites or existing entries, are ignored
	 * rather than added.
	 */
	fun addRecentlyUsedNumber(number: FavoriteNumberRequest)

	fun getSelectedAirports(): ArrayList<SelectedAirport>

	fun getSavedDestinationCards(): ArrayList<SavedDestinationCard>

	fun getRecentlyUsedBill(): RecentlyUsedBill

	suspend fun saveInAppMessages(inAppMessagingData: InAppMessagingData)

	/**
	 * Passing null clears the stored user, so getUser returns null afterwards.
	 */
	fun setUser(user: User?)

	fun getSetting(): SettingModel

	fun getUser(): User?

	fun setOnboardingShown(isShow: Boolean)

	/**
	 * Returns the raw int type of a LoggedInMode rather than the enum itself.
	 */
	fun getLoggedInMode(): Int

	fun getUserPhone(): String

	fun addSavedDestinationCard(transactionIdentifier: String, destinationCardNumber: String)

	fun setNotificationId(id: String)

	fun setUserPhone(phone: String)

	/**
	 * Updates the stored flags of the message with this id. It has no effect when nothing matching
	 * is stored.
	 */
	suspend fun updateInAppMessage(id: String, showLater: Boolean, neverShow: Boolean, timestamp: Long)

	fun getSavedGeneralProfits(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits?

	suspend fun getInAppMessages(): InAppMessagingData?

	fun setLoggedInMode(mode: LoggedInMode)

	fun getNotificationId(): String?

	fun getOrCreateUniqueId(): String

	/**
	 * Only the setter is part of the contract. The refresh token has no getter here.
	 */
	fun setRefreshToken(refreshToken: String)

	fun setRememberLogin(remember: Boolean)
}
