/*
 * Runs the car services' network calls for a view that implements InsuranceCallback. Every call
 * follows one pattern: the DataManager request is subscribed on the io scheduler, and its
 * ApiObserver is added to the shared CompositeDisposable, so clearing or disposing that composite
 * cancels it. On success the loading indicator is hidden and the payload, when present, goes to
 * the matching view method. Every getView() access is null-safe, so a reply that arrives after the
 * view has gone is dropped quietly. The three check calls take a NavDirections that they hand back
 * unchanged, so the view decides where to go once data has arrived.
 */
package carservicespresenter

import androidx.navigation.NavDirections
import app.api.ApiObserver
import app.data.DataManager
import app.insurance.callback.InsuranceCallback
import app.presenter.BasePresenter
import bills.BillRequest
import bills.InsuranceServiceResult
import carservicedata.CarServicesToggleResponse
import carservicedata.DrivingAccidentResponse
import carservicedata.NegativeScoreResponse
import carservicedata.TechnicalInspectionResponse
import common.GeneralProfitsResponse
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/**
 * The car services' requests (CarServicesActivity): each answer goes to the matching
 * InsuranceCallback method; a failure hides the loading and shows the message (ApiObserver).
 */
class CarServicesPresenter<V : InsuranceCallback>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /** The general profits saved on this device, or null when none were saved. */
    fun getGeneralProfits(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits? =
        getDataManager().getSavedGeneralProfits()

    /** The services' toggles: the answer is handed on with the service that asked for it. */
    fun loadService(serviceType: String) {
        // subscribeWith returns the observer itself; it must be a Disposable, since the composite
        // accepts it.
        getCompositeDisposable().add(
            getDataManager().getCarServicesToggle()
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<CarServicesToggleResponse>(getView()) {
                    // result may be null; then the loading is still hidden but the view gets no
                    // callback.
                    override fun onSuccess(result: CarServicesToggleResponse?) {
                        getView()?.hideLoading()
                        // serviceType is captured from the call and returned with the data, so the
                        // view learns which service asked, whatever string was passed in.
                        result?.data?.let { getView()?.onServiceResult(it, serviceType) }
                    }
                })
        )
    }

    /** The negative score of a driving licence; its screen is opened by direction. */
    fun checkLicense(license: String, direction: NavDirections) {
        // The licence string is sent as given; nothing here formats or validates it.
        getCompositeDisposable().add(
            getDataManager().postRahvarNegativeScore(license)
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<NegativeScoreResponse>(getView()) {
                    override fun onSuccess(result: NegativeScoreResponse?) {
                        getView()?.hideLoading()
                        // direction passes through untouched; the view navigates with it after it
                        // receives the score data.
                        result?.data?.let { getView()?.openResponseScreen(it, direction) }
                    }
                })
        )
    }

    /** The technical inspection of a vehicle by its VIN; its screen is opened by direction. */
    fun checkVin(vin: String, direction: NavDirections) {
        // The VIN is sent as given; an empty string is not rejected here.
        getCompositeDisposable().add(
            getDataManager().postRahvarTechnicalInspection(vin)
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<TechnicalInspectionResponse>(getView()) {
                    override fun onSuccess(result: TechnicalInspectionResponse?) {
                        getView()?.hideLoading()
                        // A reply without data hides the loading but opens no screen.
                        result?.data?.let { getView()?.openDetailsScreen(it, direction) }
                    }
                })
        )
    }

    /** The driving accidents of a vehicle by its VIN; their list is opened by direction. */
    fun checkVehicle(vin: String, direction: NavDirections) {
        // Uses the same VIN input as checkVin, but a different request and reply type.
        getCompositeDisposable().add(
            getDataManager().postRahvarDrivingAccident(vin)
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<DrivingAccidentResponse>(getView()) {
                    override fun onSuccess(result: DrivingAccidentResponse?) {
                        getView()?.hideLoading()
                        // ArrayList(it) hands the view a new list copied from the response's list,
                        // so changes the view makes leave the response's own list intact.
                        result?.data?.let { getView()?.openListScreen(ArrayList(it), direction) }
                    }
                })
        )
    }

    /** The cards saved with the user's bills (my cars). */
    fun loadRequestData() {
        // Loads the user's saved bills with getUserBills; the reply type is shared with
        // submitBill.
        getCompositeDisposable().add(
            getDataManager().getUserBills()
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<InsuranceServiceResult>(getView()) {
                    override fun onSuccess(result: InsuranceServiceResult?) {
                        getView()?.hideLoading()
                        // Unlike the other calls, this one forwards result?.data even when it is
                        // null, so a reply without data reaches the view as onResultsLoaded(null).
                        getView()?.onResultsLoaded(result?.data)
                    }
                })
        )
    }

    /** Saves a vehicle or licence card with the user's bills. */
    fun submitBill(request: BillRequest) {
        // Posts the request with postUserBills; the reply comes back as InsuranceServiceResult,
        // just as in loadRequestData.
        getCompositeDisposable().add(
            getDataManager().postUserBills(request)
                .subscribeOn(getSchedulerProvider().io())
                .subscribeWith(object : ApiObserver<InsuranceServiceResult>(getView()) {
                    override fun onSuccess(result: InsuranceServiceResult?) {
                        getView()?.hideLoading()
                        // The whole result, not its data, goes to onResultReceived; a null reply
                        // sends nothing.
                        result?.let { getView()?.onResultReceived(it) }
                    }
                })
        )
    }
}
