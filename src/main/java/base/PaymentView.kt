/*
 * Declares the callbacks a payment-flow presenter can make on its screen. They cover progress and
 * loading control, messages, errors and toasts, and the results of bill, top-up, flight, charge
 * and invoice payments. Links and URLs, and login or role prompts, are also part of it. No member
 * has a body, so an implementing class must define every one. Many submit and show calls carry the
 * request, the server's PaymentResponse and the current SettingModel together, so the screen gets
 * all it needs in one call.
 */
package base

import android.view.View
import androidx.annotation.StringRes
import inquiry.BillInquiryResponse
import billing.BillInquiryRequest
import billing.BillPaymentRequest
import user.FavoriteNumberRequest
import flight.FlightBookRequest
import flight.FlightInfo
import flight.FlightTicketLinkResponse
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.data.model.api.transaction.MobileTopUpTransactionRequest
import ir.mimelin.android.data.model.api.transaction.Transaction
import java.util.ArrayList
import markup.MarkupResponse
import parsian.ParsianInitResponse
import payment.ChargeRequest
import transaction.CreditWithdrawalResponse
import payment.PaymentRequest
import payment.PaymentResponse
import payment.ResultRequest
import payment.TopUpRequest
import setting.SettingModel
import common.UserInfoResponse

/**
 * The payment screens' contract under an older name. The presenters, SettingPresenter among them,
 * bind their views to app.core.view.PaymentView.
 */
interface PaymentView {
    fun hideProgress()
    fun showPaymentUrl(paymentUrlResponse: PaymentResponse)
    fun finish()
    fun showSuccess()
    fun showBillInfo(request: BillPaymentRequest, billInfo: BillInquiryResponse.Info)
    fun submitPayment(request: PaymentRequest, paymentUrlResponse: PaymentResponse, setting: SettingModel)
    fun showBillPayment(request: BillPaymentRequest, billInfo: BillInquiryResponse.Info, result: PaymentResponse, setting: SettingModel)
    fun resetForm()
    fun clearForm()
    fun showError(error: String, code: String)
    fun showToast(message: String)
    fun submitTopUp(request: TopUpRequest, result: PaymentResponse, setting: SettingModel)
    fun submitFlight(request: FlightBookRequest, flightInfo: FlightInfo, result: PaymentResponse, setting: SettingModel)
    fun showNoInternet()
    fun showPaymentLink(identifier: String, url: String)
    fun showTransactionLink(transaction: Transaction, linkResponse: FlightTicketLinkResponse)
    /**
     * The only member that returns a value; checking whether the text is valid is left to the
     * screen.
     */
    fun isValid(text: String): Boolean
    /**
     * anchorView defaults to null; a Kotlin override cannot redeclare this default, so the
     * interface's null is what callers get when they omit it.
     */
    fun showMessage(message: String, anchorView: View? = null)
    fun showErrorMessage(message: String, anchorView: View? = null)
    fun showMessageRes(@StringRes resId: Int)
    fun showWarningRes(@StringRes resId: Int)
    fun showMarkups(markups: ArrayList<MarkupResponse.Item>)
    fun showTransaction(transaction: Transaction)
    fun showInvoice(invoiceNumber: String, apiKey: String, info: String)
    fun showMobileTopUp(request: MobileTopUpTransactionRequest,
                        paymentUrlResponse: PaymentResponse, setting: SettingModel)
    fun showBillInquiry(request: BillInquiryRequest, billInfo: BillInquiryResponse.Info,
                        result: PaymentResponse, setting: SettingModel
    )
    fun openUrl(url: String, isInAppBrowser: Boolean)
    fun showParsianToken(mplTokenResponse: ParsianInitResponse)
    /**
     * Both cards and the amount default to null, so a call with only the token and the payment
     * response is valid, and implementations must handle all three being missing.
     */
    fun openMplActivity(
        mplTokenResponse: ParsianInitResponse, paymentUrlResponse: PaymentResponse,
        sourceCard: DebitCard? = null, destinationCard: DebitCard? = null, amount: String? = null
    )
    fun showUserInfo(result: UserInfoResponse)
    fun onPhoneNumberSelected(userPhoneNumber: FavoriteNumberRequest, position: Int)
    fun submitInvoice(invoiceNumber: String, apiKey: String, identifier: String, info: String)
    fun showChargeRequest(request: ChargeRequest,
                          result: PaymentResponse, setting: SettingModel)
    fun showResult(request: ResultRequest, result: CreditWithdrawalResponse)
    fun showResultInfo(request: ResultRequest, result: CreditWithdrawalResponse)
    fun showRoleChanged(newRoleName: String, oldRoleName: String)
    /**
     * Defaults to false when callers do not say whether to come back to this screen after login.
     */
    fun showMustLoginDialog(comebackToThisActivityAfterLogin: Boolean = false)
    fun hideLoading()
    fun showStringRes(@StringRes resId: Int)
}
