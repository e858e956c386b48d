/*
 * A screen reaches every payment flow, the gateway reply handlers and the reads of the current
 * user, saved cards and profit through this one reference, typed by the screen it serves.
 */
package app.presenter

import androidx.lifecycle.MutableLiveData
import billing.BillInquiryRequest
import billing.UtilityBillRequest
import common.GeneralProfitsResponse
import common.UserInfoResponse
import flight.FlightBookRequest
import flight.FlightInfo
import inquiry.BillInquiryResponse
import inquiry.UtilityBillInfo
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.data.model.api.transaction.MobileTopUpTransactionRequest
import ir.mimelin.android.data.model.api.transaction.Transaction
import ir.mimelin.android.data.preferences.model.SavedDestinationCard
import irankish.IranKishValidateBody
import parsian.ParsianInitResponse
import payment.PaymentRequest
import payment.PaymentResponse
import payment.ResultRequest
import payment.ServicePaymentRequest
import payment.TransactionRequest
import transaction.IranKishBody
import user.FavoriteNumberRequest
import user.User
import java.util.ArrayList

/** The payment flows a screen starts; BasePresenter carries them out. */
interface PaymentViewPresenter<in V> : MvpPresenter<V> {
    fun hideLoadingState()
    fun logout()
    /**
     * This and the other reply handlers take a nullable PaymentResponse, so each must cope with no
     * reply.
     */
    fun handleUrlResponse(mUrlResponse: PaymentResponse?, deviceId: String?)
    fun onBankPaymentClick(deviceId: String?, bank: String?)
    fun onUrlResponse(mUrlResponse: PaymentResponse?)
    /**
     * Generic over any subtype of the validation body type, so one method serves every kind of
     * validation body.
     */
    fun <T : IranKishValidateBody> validateIranKish(identifier: String, body: IranKishBody<T>, isThanks: Boolean, isInquiry: Boolean)
    fun onMplTokenResponse(mUrlResponse: PaymentResponse?, mMplTokenResponse: ParsianInitResponse?)
    fun performBillInquiry(mRequest: BillInquiryRequest, info: BillInquiryResponse.Info?)
    fun showResult(response: UserInfoResponse?)
    fun performFlightTransaction(mRequest: FlightBookRequest?, flightInfo: FlightInfo)
    /**
     * The perform methods that take a single request take it as nullable, so each must handle
     * being called without one.
     */
    fun performTransaction(mRequest: TransactionRequest?)
    fun performTopUpTransaction(request: MobileTopUpTransactionRequest?)
    fun loadTransaction(identifier: String)
    fun getMehrDanaPdfDownloadLink(identifier: String)
    fun onGenerateTicketDownLoadLinkClick(transaction: Transaction)
    fun observeIdentifier(identifier: String, liveData: MutableLiveData<Pair<String, Boolean>>)
    fun performUtilityBillPayment(mRequest: UtilityBillRequest, extra: UtilityBillInfo?)
    fun performAddCreditTransaction(request: PaymentRequest?)
    /**
     * Nullable, so callers must handle there being no current user.
     */
    fun getCurrentUser(): User?
    fun deleteFavoriteNumber(userPhoneNumber: FavoriteNumberRequest, position: Int)
    fun addToShortcuts(transaction: Transaction?)
    fun performWithdrawalTransaction(request: ResultRequest)
    /**
     * Nullable as well as possibly empty, so callers must tell a missing list from an empty one.
     */
    fun loadSavedDestinationCards(): ArrayList<SavedDestinationCard>?
    fun getProfit(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits?
    fun isAvailable(): Boolean
    fun inquireBill(request: BillInquiryRequest)
    /**
     * Both cards and the amount may be null, the same as openMplActivity's parameters.
     */
    fun initMplParsianMoneyTransfer(sourceCard: DebitCard?, destinationCard: DebitCard?, amount: String?)
    fun getMarkup(markupKey: String)
    fun refreshUserInfo()
    fun retry()
    fun performServicePayment(request: ServicePaymentRequest?)
}
