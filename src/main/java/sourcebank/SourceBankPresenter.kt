/*
 * Each call starts a request on the io scheduler and stores its subscription in the shared
 * composite, so clearState both drops the view and cancels whatever is still running. The two
 * payment paths share showGateway to end loading and show the reply's info.
 */
package sourcebank

import app.api.ApiObserver
import app.data.DataManager
import app.presenter.MvpPresenter
import io.reactivex.disposables.CompositeDisposable
import parsian.ParsianInitResponse
import payment.PaymentResponse
import scheduler.SchedulerProvider
import transaction.IranKishInitRequest
import transaction.IranKishInitResponse
import transfer.BanksListResponse

/**
 * Loads the banks a transfer can start from, and starts the transfer on the Parsian or IranKish
 * gateway. The gateway's answer is shown as its message.
 */
class SourceBankPresenter<V : SourceBankView>(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : MvpPresenter<V> {
    /**
     * Null before attachView and after clearState; every view call goes through ?. so those states
     * stay silent.
     */
    private var view: V? = null

    override fun attachView(view: V) {
        this.view = view
    }

    override fun clearState() {
        view = null
        compositeDisposable.clear()
    }

    /**
     * A null reply or missing data shows an empty list rather than skipping showBanks.
     */
    fun start() {
        compositeDisposable.add(
            dataManager.getAllBanksWithStatus().subscribeOn(schedulerProvider.io())
                .subscribeWith(object : ApiObserver<BanksListResponse>(view) {
                    override fun onSuccess(result: BanksListResponse?) {
                        view?.showBanks(result?.data.orEmpty(), result?.info)
                    }
                })
        )
    }

    /** A blind card-to-card transfer, then Parsian's gateway for it. */
    fun startParsianPayment() {
        // Loading is shown before the request; every success path below hides it again.
        view?.showLoading()
        compositeDisposable.add(
            dataManager.postCardToCardBlind().subscribeOn(schedulerProvider.io())
                .subscribeWith(object : ApiObserver<PaymentResponse>(view) {
                    override fun onSuccess(result: PaymentResponse?) {
                        // Without an identifier the chain stops here: loading hidden, the reply's
                        // info shown if present, no second call.
                        val identifier = result?.data?.identifier
                        if (identifier == null) {
                            view?.hideLoading()
                            result?.info?.let { view?.showMessage(it) }
                            return
                        }
                        // The second request needs the first reply's identifier, so it starts
                        // inside onSuccess; it joins the same composite, so clearState cancels it
                        // too.
                        compositeDisposable.add(
                            dataManager.postParsianInit(identifier).subscribeOn(schedulerProvider.io())
                                .subscribeWith(object : ApiObserver<ParsianInitResponse>(view) {
                                    override fun onSuccess(result: ParsianInitResponse?) = showGateway(result?.info)
                                })
                        )
                    }
                })
        )
    }

    /** IranKish's gateway for a transfer from [bankId]; [screenName] goes as the request's deviceId. */
    fun startIranKishPayment(screenName: String, bankId: String?) {
        // One request, no identifier step: screenName and bankId go straight into the init body.
        view?.showLoading()
        compositeDisposable.add(
            dataManager.initIranKishMoneyTransfer(IranKishInitRequest(deviceId = screenName, bank = bankId))
                .subscribeOn(schedulerProvider.io())
                .subscribeWith(object : ApiObserver<IranKishInitResponse>(view) {
                    override fun onSuccess(result: IranKishInitResponse?) = showGateway(result?.info)
                })
        )
    }

    /**
     * Both gateway replies end here; only info is used, and a null info just hides loading.
     */
    private fun showGateway(info: String?) {
        view?.hideLoading()
        info?.let { view?.showMessage(it) }
    }
}
