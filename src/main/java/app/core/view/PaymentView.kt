/*
 * One interface carries the reports of every payment flow, from gateway pages to result screens,
 * so one presenter type can drive any payment screen. Default bodies keep each screen's
 * implementation short. The companion's toast works from a context alone, without a screen.
 */
package app.core.view

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.core.base.ResultListener
import billing.BillInquiryRequest
import billing.UtilityBillRequest
import common.UserInfoResponse
import flight.FlightBookRequest
import flight.FlightInfo
import flight.FlightTicketLinkResponse
import inquiry.BillInquiryResponse
import inquiry.UtilityBillInfo
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.data.model.api.transaction.MobileTopUpTransactionRequest
import ir.mimelin.android.data.model.api.transaction.Transaction
import markup.MarkupResponse
import parsian.ParsianInitResponse
import payment.PaymentRequest
import payment.PaymentResponse
import payment.ResultRequest
import payment.ServicePaymentRequest
import payment.TransactionRequest
import setting.SettingModel
import transaction.CreditWithdrawalResponse
import user.FavoriteNumberRequest

/**
 * The screen side of the payment flows: BasePresenter reports to it, and ApiObserver to the
 * ResultListener part (loading and messages). base.PaymentView names the same contract; its callers
 * point here. A screen overrides the reports it shows; the others do nothing, and the plain messages
 * go to the ResultListener part.
 */
interface PaymentView : ResultListener {
    /**
     * Routes to hideLoading, so hideProgress and hideLoading hide the same indicator unless a
     * screen overrides one of them.
     */
    fun hideProgress() = hideLoading()
    fun showToast(message: String) = showMessage(message)
    /**
     * Does nothing by default, so an error given as a resource id stays unseen unless the screen
     * overrides this.
     */
    fun showErrorMessage(@StringRes resId: Int) {}
    /**
     * Falls back on a plain message, so a screen without a dialog still shows the text.
     */
    fun showErrorDialog(message: String) = showMessage(message)
    fun showMustLoginDialog(comebackToThisActivityAfterLogin: Boolean = false) {}
    fun showLoginPrompt() {}
    fun showUserInfo(result: UserInfoResponse?) {}
    fun showUserName(newPhone: String, oldPhone: String) {}
    /**
     * The gateway page calls carry what the page needs to open; a screen left on these defaults
     * never opens a payment page.
     */
    fun showIranKishPage(url: String, data: String?, info: String) {}
    fun showParsianPage(result: ParsianInitResponse?) {}
    fun showBankPaymentPage(url: String, data: String, token: String, info: String) {}
    fun openMplActivity(
        mplTokenResponse: ParsianInitResponse?, paymentUrlResponse: PaymentResponse,
        sourceCard: DebitCard?, destinationCard: DebitCard?, amount: String?
    ) {}
    fun showTransaction(transaction: Transaction?) {}
    fun showBillInfo(request: BillInquiryRequest, info: BillInquiryResponse.Info?) {}
    /**
     * Result reports take the request that started the payment, the server's reply (which may be
     * null) and the settings, so a result screen can be built from them alone.
     */
    fun showBillResult(request: BillInquiryRequest, info: BillInquiryResponse.Info?, result: PaymentResponse?, setting: SettingModel) {}
    fun showBillDetail(request: UtilityBillRequest, info: UtilityBillInfo?, result: PaymentResponse?, setting: SettingModel) {}
    fun showFlightResult(request: FlightBookRequest, flightInfo: FlightInfo, result: PaymentResponse?, setting: SettingModel) {}
    fun showResult(request: TransactionRequest, result: PaymentResponse?, setting: SettingModel) {}
    fun submitTopUpResult(request: MobileTopUpTransactionRequest, result: PaymentResponse?, setting: SettingModel) {}
    fun showCreditResult(request: PaymentRequest, result: PaymentResponse?, setting: SettingModel) {}
    fun showServicePaymentResult(request: ServicePaymentRequest, result: PaymentResponse?, setting: SettingModel) {}
    fun showWithdrawalResult(request: ResultRequest, result: CreditWithdrawalResponse?) {}
    fun showProfitResult(request: ResultRequest, result: CreditWithdrawalResponse?) {}
    fun showPdfDownloadLink(identifier: String, link: String?) {}
    fun showTicketLink(transaction: Transaction, result: FlightTicketLinkResponse?) {}
    fun removeFavoriteNumber(userPhoneNumber: FavoriteNumberRequest, position: Int) {}
    fun showShortcutSaved() {}
    fun showMarkupList(items: List<MarkupResponse.Item>) {}

    companion object {
        /**
         * Must be called on a thread with a Looper, normally the main thread, as Toast requires.
         */
        fun showSuccessToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
