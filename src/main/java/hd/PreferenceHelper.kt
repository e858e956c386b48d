package hd

import bd.InAppMessagesResponse.InAppMessagingData
import dc.Airport
import dd.FavoriteNumberRequest
import dd.RecentlyUserBill
import dd.User
import dd.RecentlyUsedNumbers
import fd.SettingModel
import id.SelectedAirport
import ir.mimelin.android.data.preferences.model.SavedDestinationCard
import kl.LoggedInMode
import xb.GeneralProfitsResponse

/**
 * Persistent storage for session tokens, user data, settings and small recent-use histories.
 */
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
	 * Returns true only when a stored entry with the same number was removed.
	 */
	fun removeRecentlyUsedNumber(number: FavoriteNumberRequest): Boolean

	fun addSelectedAirport(airport: Airport)

	fun setRecentlyUsedNumbers(usedNumbers: RecentlyUsedNumbers)

	fun addRecentlyUsedNumber(number: FavoriteNumberRequest)

	/**
	 * Returns the list ordered most recent first. Empty when nothing is stored or the stored data
	 * cannot be read.
	 */
	fun getSelectedAirports(): ArrayList<SelectedAirport>

	fun getSavedDestinationCards(): ArrayList<SavedDestinationCard>

	fun getRecentlyUsedBill(): RecentlyUserBill

	suspend fun saveInAppMessages(inAppMessagingData: InAppMessagingData)

	fun setUser(user: User?)

	fun getSetting(): SettingModel

	fun getUser(): User?

	fun setOnboardingShown(isShow: Boolean)

	/**
	 * Returns the type value of a LoggedInMode, not the enum itself.
	 */
	fun getLoggedInMode(): Int

	fun getUserPhone(): String

	fun addSavedDestinationCard(transactionIdentifier: String, destinationCardNumber: String)

	fun setNotificationId(id: String)

	fun setUserPhone(phone: String)

	/**
	 * Only affects messages already stored by saveInAppMessages.
	 */
	suspend fun updateInAppMessage(id: String, showLater: Boolean, neverShow: Boolean, timestamp: Long)

	fun getGeneralProfits(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits?

	suspend fun getInAppMessages(): InAppMessagingData?

	fun setLoggedInMode(mode: LoggedInMode)

	fun getNotificationId(): String?

	fun getOrCreateUniqueId(): String

	fun setRefreshToken(refreshToken: String)
}
