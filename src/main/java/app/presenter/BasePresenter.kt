/*
 * Shared presenter logic for payment screens. It holds a nullable view, a DataManager, a
 * SchedulerProvider and a CompositeDisposable, and turns each view request into DataManager calls.
 * Most actions follow one path: check server login, call showLoading, subscribe on the io
 * scheduler through an ApiObserver built with the current view, then hide loading in onSuccess and
 * hand the result back to the view. Call attachView before any action so results can reach a
 * screen; clearState drops the view and clears every subscription added here. Some flows chain two
 * requests, such as the card-to-card blind request followed by Parsian init and openMplActivity.
 */
package app.presenter

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.core.view.PaymentView
import ir.mimelin.android.Base
import ir.mimelin.android.R
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.data.model.api.transaction.MobileTopUpTransactionRequest
import ir.mimelin.android.data.model.api.transaction.Transaction
import ir.mimelin.android.data.preferences.model.SavedDestinationCard
import transaction.CreditWithdrawalResponse
import transaction.IranKishBody
import transaction.IranKishInitRequest
import transaction.IranKishInitResponse
import payment.PaymentRequest
import payment.PaymentResponse
import payment.ResultRequest
import payment.ServicePaymentRequest
import payment.TransactionRequest
import transaction.TransactionResponse
import flight.FlightBookRequest
import flight.FlightInfo
import flight.FlightTicketLinkResponse
import user.FavoriteNumberRequest
import user.FavoriteNumbersResponse
import user.ShortcutsResponse
import user.User
import app.api.ApiObserver
import io.reactivex.disposables.CompositeDisposable
import kl.Encryptor
import utils.Logger
import scheduler.SchedulerProvider
import dana.DanaInsurancePdfResponse
import app.data.DataManager
import markup.MarkupResponse
import parsian.ParsianInitResponse
import inquiry.BillInquiryResponse
import inquiry.UtilityBillInfo
import common.BaseResponse
import common.GeneralProfitsResponse
import common.UserInfoResponse
import billing.BillInquiryRequest
import billing.UtilityBillRequest
import irankish.IranKishValidateBody
import irankish.IranKishValidateCardBody
import irankish.IranKishValidateGoodsBody
import irankish.IranKishValidateInvoiceBody
import irankish.IranKishValidateRefundBody
import java.util.ArrayList

/**
 * V is the concrete screen type, so subclasses get typed access through view and getView. Most
 * code here reads the view through the open getView rather than the field, so an override of
 * getView changes where results are delivered.
 */
abstract class BasePresenter<V : PaymentView> : PaymentViewPresenter<V> {

    /**
     * Null until attachView and again after clearState. Every call on the view here is a safe
     * call, so a result that arrives while no view is attached is dropped without error.
     */
    @JvmField protected var view: V? = null
    /**
     * Lazily filled cache used only by getProfit. Once a non-null value is loaded it is returned
     * on every later call and is never refreshed by this presenter.
     */
    private var profit: GeneralProfitsResponse.ProfitsDetail.GeneralProfits? = null
    /**
     * Source of auth state, the cached user, settings and every network call made here. It is
     * declared var, unlike the other two dependencies, so it can be reassigned after construction.
     */
    @JvmField protected var dataManager: DataManager
    @JvmField protected val schedulerProvider: SchedulerProvider
    /**
     * Every subscription started by this presenter is added here, so clearState can dispose all
     * pending requests in one call. RxJava's clear, unlike dispose, leaves the container usable
     * for later subscriptions.
     */
    @JvmField protected val compositeDisposable: CompositeDisposable

    /**
     * Only stores the three dependencies. No view is attached and no request is started, so view
     * stays null until attachView.
     */
    constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) {
        this.dataManager = dataManager
        this.schedulerProvider = schedulerProvider
        this.compositeDisposable = compositeDisposable
    }

    /**
     * Only stores the reference. Requests already in flight were given the view returned by
     * getView at the moment they subscribed, so they keep whatever view they received then.
     */
    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * Intentionally empty; because it overrides an interface member it stays open, so a subclass
     * can supply real behaviour.
     */
    override fun hideLoadingState() {}

    /**
     * Nulls the view first, so later callbacks find no view and skip their updates. It then clears
     * the disposable, which cancels every request this presenter still has pending. A new
     * attachView is needed before results can be shown again.
     */
    override fun clearState() {
        Logger.log("BasePresenter , onDetach ")
        view = null
        compositeDisposable.clear()
    }

    fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    fun getDataManager(): DataManager {
        return dataManager
    }

    fun getSchedulerProvider(): SchedulerProvider {
        return schedulerProvider
    }

    /**
     * Open so a subclass can return a different view; the callbacks in this class go through this
     * method, not the field.
     */
    open fun getView(): V? {
        return view
    }

    /**
     * Reads the field directly, so an override of getView does not change its answer.
     */
    fun isViewAttached(): Boolean {
        return view != null
    }

    /**
     * Order of steps: auth state is reset, the session is logged out, remember-login is switched
     * off, and the view is finally told there is no user through showUserInfo(null). showResult
     * also calls this when the server reports success but returns no user.
     */
    override fun logout() {
        dataManager.resetAuthState()
        dataManager.logout()
        dataManager.setRememberLogin(false)
        getView()?.showUserInfo(null)
    }

    /**
     * Chooses the gateway for a payment identifier. When isIranKish is true it posts an IranKish
     * init with the device id (an empty string when deviceId is null) and opens the IranKish page.
     * Otherwise it posts a Parsian init and shows the Parsian page. If the response, its data or
     * the identifier is null, the apply block is skipped and no request is sent.
     */
    override fun handleUrlResponse(mUrlResponse: PaymentResponse?, deviceId: String?) {
        Logger.log("BasePresenter onInAppClick")
        getView()?.showLoading()
        // Inside apply the receiver this is the identifier string, which is what postIranKishInit
        // receives as its first argument below.
        mUrlResponse?.data?.identifier?.apply {
            if (mUrlResponse?.data?.isIranKish() == true) {
                val irankishRequest = IranKishInitRequest(deviceId = deviceId ?: "")
                compositeDisposable.add(
                    dataManager.postIranKishInit(this, irankishRequest)
                        .subscribeOn(schedulerProvider.io()).subscribeWith(
                            object : ApiObserver<IranKishInitResponse>(getView()) {
                                override fun onSuccess(result: IranKishInitResponse?) {
                                    getView()?.hideLoading()
                                    result?.data?.apply {
                                        // The page opens only when both payload and url are
                                        // present. The payload goes to Encryptor.decrypt with the
                                        // Base64.NO_WRAP flag, and the returned value is passed on
                                        // together with getInfo, or an empty string when the info
                                        // is null.
                                        payload?.let { payload ->
                                            val decryptedData = Encryptor.decrypt(Base64.NO_WRAP, payload)
                                            url?.let { url ->
                                                getView()?.showIranKishPage(
                                                    url,
                                                    decryptedData,
                                                    result.getInfo() ?: ""
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        )
                )
            } else {
                // The identifier is read again through the response and asserted non-null. It was
                // non-null on entry to this apply block.
                compositeDisposable.add(
                    dataManager.postParsianInit(mUrlResponse?.data?.identifier!!)
                        .subscribeOn(schedulerProvider.io()).subscribeWith(
                            object : ApiObserver<ParsianInitResponse>(getView()) {
                                override fun onSuccess(result: ParsianInitResponse?) {
                                    getView()?.hideLoading()
                                    // The whole response, possibly null, goes to showParsianPage,
                                    // so the view must cope with a missing result itself.
                                    getView()?.showParsianPage(result)
                                }
                            }
                        )
                )
            }
        }
    }

    /**
     * Starts a bank money transfer. The device id defaults to an empty string and bank is passed
     * through unchanged. The bank payment page opens only when payload, its decrypted value, url
     * and token are all non-null; if any of them is null, onSuccess ends without any call to the
     * view.
     */
    override fun onBankPaymentClick(deviceId: String?, bank: String?) {
        getView()?.showLoading()
        val bankRequest = IranKishInitRequest(deviceId = deviceId ?: "", bank = bank)
        compositeDisposable.add(
            dataManager.initIranKishMoneyTransfer(bankRequest)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<IranKishInitResponse>(getView()) {
                        override fun onSuccess(result: IranKishInitResponse?) {
                            // Unlike handleUrlResponse, this callback does not call hideLoading
                            // itself.
                            result?.data?.payload?.let { payload ->
                                Encryptor.decrypt(Base64.NO_WRAP, payload)?.let { decryptedData ->
                                    result.data?.url?.let { url ->
                                        result.data?.token?.let { token ->
                                            getView()?.showBankPaymentPage(
                                                url,
                                                decryptedData,
                                                token,
                                                result.getInfo() ?: ""
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
        )
    }

    /**
     * Looks up the transaction behind a payment identifier by calling postIranKishInquiry with the
     * identifier alone; validateIranKish calls it with a body as well. The !! throws
     * NullPointerException before any request if the response, its data or the identifier is null,
     * and showLoading has already run by then.
     */
    override fun onUrlResponse(mUrlResponse: PaymentResponse?) {
        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.postIranKishInquiry(mUrlResponse?.data?.identifier!!)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<TransactionResponse>(
                        getView(), hideLoading = true, showLoading = true
                    ) {
                        override fun onSuccess(result: TransactionResponse?) {
                            getView()?.hideLoading()
                            // Shows only the first transaction. A null list passes null to the
                            // view; a non-null list must hold at least one entry for get(0) to
                            // succeed.
                            getView()?.showTransaction(result?.data?.transactions?.get(0))
                        }
                    }
                )
        )
    }

    /**
     * Dispatches on the runtime type of body.data?.content. Refund, invoice and goods bodies each
     * go to their own validate endpoint. A card body goes to the inquiry endpoint when isInquiry
     * is true and to the validate-body endpoint otherwise, and a null content is sent to the
     * refund endpoint. Every branch builds its observer with showError false and hides loading on
     * success, but shows the first transaction only when isThanks is true. This method never calls
     * showLoading itself.
     */
    override fun <T : IranKishValidateBody> validateIranKish(
        identifier: String,
        body: IranKishBody<T>,
        isThanks: Boolean,
        isInquiry: Boolean
    ) {
        // Content of any other IranKishValidateBody subtype matches no branch, so no request is
        // sent and nothing reaches the view.
        when (body.data
            ?.content) {
            is IranKishValidateRefundBody -> {
                compositeDisposable.add(
                    dataManager.postIranKishValidateRefund(
                        identifier,
                        body as IranKishBody<IranKishValidateRefundBody>
                    )
                        .subscribeOn(schedulerProvider.io()).subscribeWith(
                            object : ApiObserver<TransactionResponse>(
                                getView(),
                                showError = false
                            ) {
                                override fun onSuccess(result: TransactionResponse?) {
                                    getView()?.hideLoading()
                                    result?.data
                                        ?.transactions
                                        ?.let {
                                            // isThanks gates only the display. hideLoading above
                                            // runs either way, and the rest of the result is
                                            // discarded.
                                            if (isThanks) {
                                                getView()?.showTransaction(it[0])
                                            }
                                        }
                                }
                            }
                        )
                )
            }

            is IranKishValidateInvoiceBody -> {
                compositeDisposable.add(
                    dataManager.postIranKishValidate(
                        identifier,
                        body as IranKishBody<IranKishValidateInvoiceBody>
                    )
                        .subscribeOn(schedulerProvider.io()).subscribeWith(
                            object : ApiObserver<TransactionResponse>(
                                getView(),
                                showError = false
                            ) {
                                override fun onSuccess(result: TransactionResponse?) {
                                    getView()?.hideLoading()
                                    result?.data
                                        ?.transactions
                                        ?.let {
                                            if (isThanks) {
                                                getView()?.showTransaction(it[0])
                                            }
                                        }
                                }
                            }
                        )
                )
            }

            is IranKishValidateGoodsBody -> {
                compositeDisposable.add(
                    dataManager.postIranKishValidateGoods(
                        identifier,
                        body as IranKishBody<IranKishValidateGoodsBody>
                    )
                        .subscribeOn(schedulerProvider.io()).subscribeWith(
                            object : ApiObserver<TransactionResponse>(
                                getView(),
                                showError = false
                            ) {
                                override fun onSuccess(result: TransactionResponse?) {
                                    getView()?.hideLoading()
                                    result?.data
                                        ?.transactions
                                        ?.let {
                                            if (isThanks) {
                                                getView()?.showTransaction(it[0])
                                            }
                                        }
                                }
                            }
                        )
                )
            }

            is IranKishValidateCardBody -> {
                // isInquiry matters only for card bodies; every other branch ignores it.
                if (isInquiry) {
                    compositeDisposable.add(
                        dataManager.postIranKishInquiry(
                            identifier,
                            body as IranKishBody<IranKishValidateCardBody>
                        )
                            .subscribeOn(schedulerProvider.io()).subscribeWith(
                                object : ApiObserver<TransactionResponse>(
                                    getView(),
                                    showError = false
                                ) {
                                    override fun onSuccess(result: TransactionResponse?) {
                                        getView()?.hideLoading()
                                        result?.data
                                            ?.transactions
                                            ?.let {
                                                if (isThanks) {
                                                    // Same isThanks rule as the other branches; an
                                                    // inquiry that returns transactions still shows
                                                    // nothing unless isThanks is true.
                                                    getView()?.showTransaction(it[0])
                                                }
                                            }
                                    }
                                }
                            )
                    )

                } else {
                    compositeDisposable.add(
                        dataManager.postIranKishValidateBody(
                            identifier,
                            body as IranKishBody<IranKishValidateCardBody>
                        )
                            .subscribeOn(schedulerProvider.io()).subscribeWith(
                                object : ApiObserver<TransactionResponse>(
                                    getView(),
                                    showError = false
                                ) {
                                    override fun onSuccess(result: TransactionResponse?) {
                                        getView()?.hideLoading()
                                        result?.data
                                            ?.transactions
                                            ?.let {
                                                if (isThanks) {
                                                    getView()?.showTransaction(it[0])
                                                }
                                            }
                                    }
                                }
                            )
                    )
                }
            }

            // With no content there is no type to dispatch on, so the body goes to the refund
            // endpoint, the same one as an explicit refund body.
            null -> {
                compositeDisposable.add(
                    dataManager.postIranKishValidateRefund(
                        identifier,
                        body as IranKishBody<IranKishValidateRefundBody>
                    )
                        .subscribeOn(schedulerProvider.io()).subscribeWith(
                            object : ApiObserver<TransactionResponse>(
                                getView(),
                                showError = false
                            ) {
                                override fun onSuccess(result: TransactionResponse?) {
                                    getView()?.hideLoading()
                                    result?.data
                                        ?.transactions
                                        ?.let {
                                            if (isThanks) {
                                                getView()?.showTransaction(it[0])
                                            }
                                        }
                                }
                            }
                        )
                )
            }
        }
    }

    /**
     * Completes a Parsian payment. It sends the payment identifier and the token from the Parsian
     * init response to postParsianValidate, then shows the first returned transaction. Both values
     * are asserted non-null, so a missing identifier or token throws before the request is made.
     * This onSuccess does not call hideLoading, unlike loadTransaction.
     */
    override fun onMplTokenResponse(mUrlResponse: PaymentResponse?, mMplTokenResponse: ParsianInitResponse?) {
        Logger.log("BasePresenter , onVerifyPayment")
        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.postParsianValidate(
                mUrlResponse?.data?.identifier!!, mMplTokenResponse?.data?.token!!
            ).subscribeOn(schedulerProvider.io()).subscribeWith(
                object : ApiObserver<TransactionResponse>(
                    getView(), hideLoading = true, showLoading = true
                ) {
                    override fun onSuccess(result: TransactionResponse?) {
                        getView()?.showTransaction(result?.data?.transactions?.get(0))
                    }
                }
            )
        )
    }

    /**
     * When the user is logged out it shows the must-login dialog and sends no request. It posts
     * the request's map data to postUtilityBill, the same endpoint as performUtilityBillPayment.
     * The two differ only in the view method that receives the request, the extra info, the
     * response and the current settings.
     */
    override fun performBillInquiry(mRequest: BillInquiryRequest, info: BillInquiryResponse.Info?) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.postUtilityBill(mRequest.getMapData())
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<PaymentResponse>(getView()) {
                        override fun onSuccess(result: PaymentResponse?) {
                            getView()?.hideLoading()
                            getView()?.showBillResult(mRequest, info, result, dataManager.getSetting())
                        }
                    }
                )
        )
    }

    /**
     * Pushes a user-info response to the view and caches the returned user. It logs out when a
     * successful response carries no user while the app still counts as logged in. refreshUserInfo
     * sends both success and error here; for a null response the only effect is
     * showUserInfo(null).
     */
    override fun showResult(response: UserInfoResponse?) {
        getView()?.showUserInfo(response)
        // Inside this apply block the receiver is the user from the response, so the bare
        // phoneNumber below is the new number, while dataManager.getUser() still holds the stored one.
        // showUserName runs only when both numbers are non-null.
        response?.user?.apply {
            dataManager.getUser()?.phoneNumber
                ?.let { oldPhone ->
                    phoneNumber
                        ?.let { newPhone ->
                            getView()?.showUserName(newPhone, oldPhone)
                        }
                }

            // The cached user is replaced only after the comparison above, so the stored number is
            // read before it is overwritten. Doing this first would compare the new number with
            // itself.
            dataManager.setUser(this)
        }

        // Example: success true, user null and still logged in. logout runs, which also calls
        // showUserInfo(null), and then the login prompt is shown. If the server already considers
        // the session ended, none of this runs.
        if (response?.getSuccess() == true && response.user == null && dataManager.isServerLoggedIn()) {
            logout()
            getView()?.showLoginPrompt()
        }
    }

    /**
     * Books a flight after the login check. A null request is skipped silently, after the check
     * has passed. On success the view receives the request, the flight info, the response and the
     * current settings.
     */
    override fun performFlightTransaction(
        mRequest: FlightBookRequest?,
        flightInfo: FlightInfo
    ) {
        Logger.log("BasePresenter performFlightTransaction")
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        mRequest?.apply {
            // Only logs. The request still goes out with a null view, and its result is then
            // dropped by the safe calls.
            if (getView() == null) {
                Logger.log("BasePresenter, getView is null")
            }

            getView()?.showLoading()
            compositeDisposable.add(
                dataManager.bookFlight(this).subscribeOn(schedulerProvider.io())
                    .subscribeWith(
                        object : ApiObserver<PaymentResponse>(
                            getView(), hideLoading = true, showLoading = true
                        ) {
                            override fun onSuccess(result: PaymentResponse?) {
                                getView()?.hideLoading()
                                getView()?.showFlightResult(
                                    mRequest, flightInfo, result, dataManager.getSetting()
                                )
                            }
                        }
                    )
            )
        }
    }

    /**
     * Buys a mobile internet package from the request's map data after the login check. A null
     * request does nothing, and the log line runs only once the check has passed.
     */
    override fun performTransaction(mRequest: TransactionRequest?) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        Logger.log("BasePresenter performInternetTransaction")
        mRequest?.apply {
            getView()?.showLoading()
            compositeDisposable.add(dataManager.postMobileInternet(getMapData())
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<PaymentResponse>(
                        getView(), hideLoading = true, showLoading = true
                    ) {
                        override fun onSuccess(result: PaymentResponse?) {
                            getView()?.hideLoading()
                            // The number is recorded as recently used only after the purchase
                            // succeeds, and only when getMobile returns non-null. This happens
                            // before the view is given the result.
                            getMobile()?.let { dataManager.addRecentlyUsedNumber(FavoriteNumberRequest(it)) }
                            getView()?.showResult(mRequest, result, dataManager.getSetting())
                        }
                    }
                )
            )
        }
    }

    /**
     * Same flow as performTransaction but for top-up. The log line comes before the login check
     * here, and the result goes to submitTopUpResult.
     */
    override fun performTopUpTransaction(request: MobileTopUpTransactionRequest?) {
        Logger.log("BasePresenter perform Topup Transaction")
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        request?.apply {
            if (getView() == null) {
                Logger.log("BasePresenter, getView is null")
            }
            getView()?.showLoading()
            compositeDisposable.add(dataManager.postMobileTopup(getMapData())
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<PaymentResponse>(
                        getView(), hideLoading = true, showLoading = true
                    ) {
                        override fun onSuccess(result: PaymentResponse?) {
                            getView()?.hideLoading()
                            getMobile()?.let { dataManager.addRecentlyUsedNumber(FavoriteNumberRequest(it)) }
                            // The original request object is handed back with the response, so the
                            // view can render what was sent together with what the server
                            // returned.
                            getView()?.submitTopUpResult(request, result, dataManager.getSetting())
                        }
                    }
                )
            )
        }
    }

    /**
     * Fetches a stored transaction by identifier. There is no login check here, so it runs even
     * for a logged-out user.
     */
    override fun loadTransaction(identifier: String) {
        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.getTransaction(identifier)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<TransactionResponse>(
                        getView(), hideLoading = true, showLoading = true
                    ) {
                        override fun onSuccess(result: TransactionResponse?) {
                            getView()?.hideLoading()
                            // Same rule as onUrlResponse: only the first transaction is shown, and
                            // a non-null list must not be empty.
                            getView()?.showTransaction(result?.data?.transactions?.get(0))
                        }
                    }
                )
        )
    }

    /**
     * No login check. The link may be null and is passed to the view unchanged, together with the
     * identifier it was requested for.
     */
    override fun getMehrDanaPdfDownloadLink(identifier: String) {
        Logger.log("BasePresenter getMehrDanaPdfDownloadLink")
        getView()?.showLoading()
        compositeDisposable.add(dataManager.getDanaInsurancePdf(identifier).subscribeOn(
            schedulerProvider.io()
        ).subscribeWith(
            object : ApiObserver<DanaInsurancePdfResponse>(getView()) {
                override fun onSuccess(result: DanaInsurancePdfResponse?) {
                    getView()?.hideLoading()
                    getView()?.showPdfDownloadLink(identifier, result?.data?.link)
                }
            }
        ))
    }

    /**
     * Requests a ticket link using the transaction's identifier. The whole transaction is passed
     * back with the response, so the view knows which ticket the link belongs to.
     */
    override fun onGenerateTicketDownLoadLinkClick(transaction: Transaction) {
        Logger.log("BasePresenter onGenerateTicketDownLoadLinkClick")
        getView()?.showLoading()
        compositeDisposable.add(dataManager.getFlightTicketDownloadLink(transaction.identifier)
            .subscribeOn(schedulerProvider.io()).subscribeWith(
                object : ApiObserver<FlightTicketLinkResponse>(getView()) {
                    override fun onSuccess(result: FlightTicketLinkResponse?) {
                        getView()?.hideLoading()
                        getView()?.showTicketLink(transaction, result)
                    }
                }
            )
        )
    }

    /**
     * Runs an inquiry for an identifier and reports completion through liveData. It uses the
     * default form of showMustLoginDialog, unlike most guards here, which pass true. On a non-null
     * response it toasts the info text and sets the pair (identifier, true). This code never posts
     * false. onSuccess does not call hideLoading.
     */
    override fun observeIdentifier(
        identifier: String,
        liveData: MutableLiveData<Pair<String, Boolean>>
    ) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog()
            return
        }

        getView()?.showLoading()
        compositeDisposable.add(dataManager.getInquiry(identifier)
            .subscribeOn(schedulerProvider.io()).subscribeWith(
                object : ApiObserver<BaseResponse>(getView()) {
                    override fun onSuccess(result: BaseResponse?) {
                        if (result != null) {
                            getView()?.showToast(result.getInfo() ?: "")
                            // LiveData.setValue must run on the main thread, so this callback has
                            // to be delivered there.
                            liveData.value = identifier to true
                        } else {
                            // A null body counts as failure. The liveData is left untouched, so
                            // observers never see an entry for this identifier.
                            getView()?.showErrorMessage(R.string.something_went_wrong)
                        }
                    }
                }
            )
        )
    }

    /**
     * Pays a utility bill through postUtilityBill after the login check. The view gets the
     * request, the optional extra info, the response and the current settings through
     * showBillDetail.
     */
    override fun performUtilityBillPayment(
        mRequest: UtilityBillRequest, extra: UtilityBillInfo?
    ) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        getView()?.showLoading()
        compositeDisposable.add(dataManager.postUtilityBill(mRequest.getMapData())
            .subscribeOn(schedulerProvider.io()).subscribeWith(
                object : ApiObserver<PaymentResponse>(getView()) {
                    override fun onSuccess(result: PaymentResponse?) {
                        getView()?.hideLoading()
                        getView()?.showBillDetail(mRequest, extra, result, dataManager.getSetting())
                    }
                }
            )
        )
    }

    /**
     * Only the amount from the request is sent to postCreditAdd. The full request is returned to
     * the view with the response through showCreditResult.
     */
    override fun performAddCreditTransaction(request: PaymentRequest?) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        Logger.log("BasePresenter performAddCreditTransaction")
        request?.apply {
            getView()?.showLoading()
            compositeDisposable.add(dataManager.postCreditAdd(this.amount)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<PaymentResponse>(
                        getView(), hideLoading = true, showLoading = true
                    ) {
                        override fun onSuccess(result: PaymentResponse?) {
                            getView()?.hideLoading()
                            getView()?.showCreditResult(request, result, dataManager.getSetting())
                        }
                    }
                )
            )
        }
    }

    /**
     * Reads the cached user from the DataManager; no network call is made.
     */
    override fun getCurrentUser(): User? {
        return dataManager.getUser()
    }

    /**
     * Deletes a favorite number on the server. On a successful response it shows a confirmation
     * and replaces the cached user's favorites with the list the server returned, rather than
     * removing one entry locally. It saves that user back, then asks the view to remove the item
     * at position. When getSuccess is false, only hideLoading runs.
     */
    override fun deleteFavoriteNumber(
        userPhoneNumber: FavoriteNumberRequest,
        position: Int
    ) {
        getView()?.showLoading()
        compositeDisposable.add(dataManager.deleteFavoriteNumber(userPhoneNumber.number)
            .subscribeOn(schedulerProvider.io()).subscribeWith(
                object : ApiObserver<FavoriteNumbersResponse>(getView()) {
                    override fun onSuccess(result: FavoriteNumbersResponse?) {
                        getView()?.hideLoading()
                        result?.apply {
                            if (this.getSuccess()) {
                                getView()?.showMessage(Base.get().getString(R.string.favorite_number_delete))
                                val user = dataManager.getUser()
                                // If no user is cached, user is null: the list update is skipped
                                // and setUser receives null.
                                user?.setFavoriteNumbers(result.data?.favoriteNumbers)
                                dataManager.setUser(user)
                                getView()?.removeFavoriteNumber(userPhoneNumber, position)
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Saves a transaction as a shortcut by its identifier after the login check. A null
     * transaction is ignored, and the response content is not used beyond confirming success to
     * the view.
     */
    override fun addToShortcuts(transaction: Transaction?) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        transaction?.apply {
            getView()?.showLoading()
            compositeDisposable.add(dataManager.postShortcut(this.identifier)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<ShortcutsResponse>(getView()) {
                        override fun onSuccess(result: ShortcutsResponse?) {
                            getView()?.hideLoading()
                            getView()?.showShortcutSaved()
                        }
                    }
                )
            )
        }
    }

    /**
     * Handles two request types after the login check; any other type does nothing.
     * WITHDRAWALINCOME needs withdrawalData and sends its iban with the amount. PROFITTOCREDIT
     * sends only the amount, with type "wallet". Both build their observers with hideLoading false
     * and call hideLoading themselves on success.
     */
    override fun performWithdrawalTransaction(request: ResultRequest) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        if (request.type == ResultRequest.Type.WITHDRAWALINCOME) {
            Logger.log("BasePresenter performWithdrawalTransaction")
            // A null withdrawalData skips the request without any message to the view.
            request.withdrawalData
                ?.apply {
                    getView()?.showLoading()
                    compositeDisposable.add(
                        dataManager.performWithdrawalTransaction(
                            iban, request.amount
                        ).subscribeOn(schedulerProvider.io())
                            .subscribeWith(
                                object : ApiObserver<CreditWithdrawalResponse>(
                                    getView(), hideLoading = false, showLoading = true
                                ) {
                                    override fun onSuccess(result: CreditWithdrawalResponse?) {
                                        getView()?.hideLoading()
                                        getView()?.showWithdrawalResult(
                                            request, result
                                        )
                                    }
                                }
                            )
                    )
                }
        } else if (request.type == ResultRequest.Type.PROFITTOCREDIT) {
            getView()?.showLoading()
            // Named arguments are used because no iban is passed here; the wallet type selects a
            // profit-to-credit move instead of a bank withdrawal.
            compositeDisposable.add(
                dataManager.performWithdrawalTransaction(
                    amountRial = request.amount, type = "wallet"
                ).subscribeOn(schedulerProvider.io())
                    .subscribeWith(
                        object : ApiObserver<CreditWithdrawalResponse>(
                            getView(), hideLoading = false, showLoading = true
                        ) {
                            override fun onSuccess(result: CreditWithdrawalResponse?) {
                                getView()?.hideLoading()
                                getView()?.showProfitResult(request, result)
                            }
                        }
                    )
            )
        }
    }

    /**
     * Reads saved cards from the DataManager; no network call is made.
     */
    override fun loadSavedDestinationCards(): ArrayList<SavedDestinationCard>? {
        return dataManager.getSavedDestinationCards()
    }

    /**
     * A cached non-null profit is returned without touching the DataManager. While the saved value
     * is null, every call reads it again, so a value saved later is picked up on the next call.
     */
    override fun getProfit(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits? {
        Logger.log("profit -> $profit")
        if (profit == null) {
            profit = dataManager.getSavedGeneralProfits()
            profit?.apply { Logger.log("profit -> $profit") }
        }
        return profit
    }

    /**
     * Reads the enabled flag from the current settings on each call; nothing is cached.
     */
    override fun isAvailable(): Boolean {
        return dataManager.getSetting().isEnabled()
    }

    /**
     * The bill id is sent as is and a null payment id becomes an empty string. Only the info part
     * of the response reaches the view, alongside the original request.
     */
    override fun inquireBill(request: BillInquiryRequest) {
        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.getBillInquiry(request.billId, request.paymentId ?: "")
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<BillInquiryResponse>(getView()) {
                        override fun onSuccess(result: BillInquiryResponse?) {
                            getView()?.hideLoading()
                            getView()?.showBillInfo(request, result?.data?.info)
                        }
                    }
                )
        )
    }

    /**
     * Card-to-card transfer, first step. After the login check it posts the blind card-to-card
     * request, which carries none of the cards or the amount. These are held in the closure and
     * passed through requestTokenAndPay to openMplActivity. Loading stays on across both requests
     * and is hidden only in the failure branch below or when the second request succeeds.
     */
    override fun initMplParsianMoneyTransfer(sourceCard: DebitCard?, destinationCard: DebitCard?, amount: String?) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog()
            return
        }

        getView()?.showLoading()
        compositeDisposable.add(dataManager.postCardToCardBlind()
            .subscribeOn(schedulerProvider.io()).subscribeWith(
                object : ApiObserver<PaymentResponse>(
                    getView(), showError = false
                ) {
                    override fun onSuccess(result: PaymentResponse?) {
                        // If the view was detached while the first request was running, the chain
                        // stops here and the second request is never sent.
                        if (!isViewAttached()) return
                        if (result != null && result.isSuccess()) {
                            requestTokenAndPay(result, sourceCard, destinationCard, amount)
                        } else {
                            getView()?.hideLoading()
                            // A null or unsuccessful response shows the default API error dialog.
                            // The observer was built with showError false, so this is the error
                            // the user sees.
                            getView()?.showErrorDialog(Base.get().getString(R.string.api_default_error))
                        }
                    }
                }
            )
        )
    }

    /**
     * Loads the markup list for a key. If the response, data or items is null, loading is hidden
     * and no list is shown.
     */
    override fun getMarkup(markupKey: String) {
        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.getMarkup(markupKey).subscribeOn(schedulerProvider.io())
                .subscribeWith(
                    object : ApiObserver<MarkupResponse>(getView()) {
                        override fun onSuccess(result: MarkupResponse?) {
                            getView()?.hideLoading()
                            result?.data?.items?.apply {
                                getView()?.showMarkupList(this)
                            }
                        }
                    }
                )
        )
    }

    /**
     * When logged in, it fetches fresh user info. Both success and error go through showResult, so
     * the view always receives a showUserInfo call. When logged out, showResult(null) runs at once
     * with no request.
     */
    override fun refreshUserInfo() {
        if (dataManager.isServerLoggedIn()) {
            compositeDisposable.add(
                dataManager.fetchUserInfo()
                    .subscribeOn(schedulerProvider.io()).subscribeWith(
                        object : ApiObserver<UserInfoResponse>(
                            getView(), showError = false
                        ) {
                            override fun onSuccess(result: UserInfoResponse?) {
                                showResult(result)
                            }

                            override fun onError(t: Throwable) {
                                // The observer's own error handling runs first, with showError
                                // false. Then showResult(null) clears the displayed user. A null
                                // response cannot trigger the logout branch in showResult.
                                super.onError(t)
                                showResult(null)
                            }
                        }
                    )
            )
        } else {
            showResult(null)
        }
    }

    /**
     * Only clears the DataManager cache. No request is re-sent here, so callers must repeat the
     * action themselves.
     */
    override fun retry() {
        dataManager.clearCache()
    }

    /**
     * Posts a generic service payment with the request's service type and params after the login
     * check. The whole request is returned with the response and settings through
     * showServicePaymentResult.
     */
    override fun performServicePayment(request: ServicePaymentRequest?) {
        if (!dataManager.isServerLoggedIn()) {
            getView()?.showMustLoginDialog(true)
            return
        }

        request?.apply {
            getView()?.showLoading()
            compositeDisposable.add(dataManager.postServicePayment(serviceType, params)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<PaymentResponse>(getView()) {
                        override fun onSuccess(result: PaymentResponse?) {
                            getView()?.hideLoading()
                            getView()?.showServicePaymentResult(request, result, dataManager.getSetting())
                        }
                    }
                )
            )
        }
    }

    /**
     * Second step of the card-to-card flow, reached only from initMplParsianMoneyTransfer after a
     * successful first response. The identifier from that response is asserted non-null, so a
     * success without data throws here. Both the Parsian init result and the first PaymentResponse
     * go to openMplActivity, together with the original cards and amount.
     */
    private fun requestTokenAndPay(value: PaymentResponse, sourceCard: DebitCard?, destinationCard: DebitCard?, amount: String?) {
        compositeDisposable.add(
            dataManager.postParsianInit(value.data?.identifier!!)
                .subscribeOn(schedulerProvider.io()).subscribeWith(
                    object : ApiObserver<ParsianInitResponse>(
                        getView(), showError = false
                    ) {
                        override fun onSuccess(result: ParsianInitResponse?) {
                            getView()?.hideLoading()
                            getView()?.openMplActivity(result, value, sourceCard, destinationCard, amount)
                        }
                    }
                )
        )
    }
}
