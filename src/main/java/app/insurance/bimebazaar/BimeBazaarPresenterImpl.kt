/*
 * Implements each BimeBazaarPresenter request by calling one DataManager method, subscribing on
 * the io scheduler and adding the subscription to the compositeDisposable inherited from
 * BasePresenter, so disposing that composite also disposes every subscription still open. Each
 * response lands in an ApiObserver built with the current view. Its onSuccess pulls one field, or
 * the whole response, out of the result and forwards it to a BimeBazaarView method along with any
 * navigation or fragment arguments from the original call. A null result, a null field or a null
 * view ends the call without any view callback. Requests are independent and may overlap, since
 * nothing tracks pending work.
 */
package app.insurance.bimebazaar

import androidx.navigation.NavDirections
import app.api.ApiObserver
import app.data.DataManager
import app.presenter.BasePresenter
import insuranceconfig.BimeConfigResponse
import carbody.BimeCarBodyResponse
import carbodyinit.CarBodyInitializeRequest
import carbodyoffer.BimeCarBodyOffersResponse
import carbodyoffer.CarBodyOfferRequest
import insurancecommon.BimeCarInvoiceResponse
import insurancecommon.BimeCarsResponse
import insurancecommon.BimeCitiesResponse
import insurancecommon.BimeDeliveryTimesResponse
import carcomplete.BimeCarCompleteResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.Company
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.FileUploadResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.finalize.CarInsuranceFinalizeRequest
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.thirdparty.ThirdPartyConfigResponse
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.BimeBazaarActivity
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.carbody.CarBodyOffersFragment
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.myinsurance.MyInsuranceFragment
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.thirdparty.DeliveryOptionsFragment
import java.io.File
import myinsurance.BimeInsurancesResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import payment.PaymentResponse
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import thirdparty.BimeCarThirdPartyOffersResponse
import thirdparty.BimeCarThirdPartyResponse
import thirdparty.OfferData
import thirdparty.ThirdPartyInitializeRequest
import thirdparty.ThirdPartyOfferRequest

/**
 * The constructor takes its dependencies in the reverse of BasePresenter's order and reorders them
 * when passing them up, so callers must follow this order, not the base one.
 */
class BimeBazaarPresenterImpl(
    compositeDisposable: CompositeDisposable,
    schedulerProvider: SchedulerProvider,
    dataManager: DataManager
) : BasePresenter<BimeBazaarView>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), BimeBazaarPresenter
{
	override fun showMyInsurance(fragment: MyInsuranceFragment)
	{
		compositeDisposable.add(
			dataManager.getMyBimeInsurances()
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeInsurancesResponse>(view)
				{
					override fun onSuccess(result: BimeInsurancesResponse?)
					{
						// Only the transactions list reaches the view; a response without one
						// shows nothing.
						result?.transactions?.let { view?.showMyInsurances(fragment, it) }
					}
				})
		)
	}

	override fun requestThirdPartyOffer(directions: NavDirections, offerData: OfferData, thirdPartyOfferRequest: ThirdPartyOfferRequest)
	{
		compositeDisposable.add(
			dataManager.postBimeCarThirdParty(
				ThirdPartyInitializeRequest(thirdPartyOfferRequest, Company(offerData.id, offerData.name, logo = offerData.logo)).build()
			)
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeCarThirdPartyResponse>(view)
				{
					override fun onSuccess(result: BimeCarThirdPartyResponse?)
					{
						// directions is captured from the call and handed back only once a
						// transaction has arrived.
						result?.transaction?.let { view?.onThirdPartyInitialized(it, directions) }
					}
				})
		)
	}

	override fun requestCarBodyOffers(directions: NavDirections?, fragment: CarBodyOffersFragment?, carBodyOfferRequest: CarBodyOfferRequest)
	{
		compositeDisposable.add(
			dataManager.postBimeCarBodyOffers(carBodyOfferRequest.toQueryMap())
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeCarBodyOffersResponse>(view)
				{
					override fun onSuccess(result: BimeCarBodyOffersResponse?)
					{
						result?.offers?.let { view?.showCarBodyOffers(directions, fragment, it) }
					}
				})
		)
	}

	override fun uploadFile(file: File)
	{
		// The form part is always named file, with the fixed filename image.png and the generic
		// octet-stream type, whatever the File's own name or format. The bytes are read by the
		// request body when the upload is written out, not at this point.
		val builder = MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart(
				"file", "image.png",
				file.asRequestBody(
					"application/octet-stream".toMediaTypeOrNull()
				)
			)

		compositeDisposable.add(
			dataManager.uploadBimeFile(builder.build())
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<FileUploadResponse>(view)
				{
					override fun onSuccess(result: FileUploadResponse?)
					{
						result?.data?.let { view?.onFileUploaded(it) }
					}
				})
		)
	}

	override fun finalizeInsurance(directions: NavDirections, carInsuranceFinalizeRequest: CarInsuranceFinalizeRequest, forEdit: Boolean)
	{
		// Both branches send the same requestBody(); only the endpoint differs, and the operators
		// below apply to whichever stream the if expression yields.
		compositeDisposable.add(
			(if (!forEdit)
				dataManager.patchBimeCarComplete(carInsuranceFinalizeRequest.requestBody())
			else
				dataManager.updateBimeCarComplete(carInsuranceFinalizeRequest.requestBody()))
					.subscribeOn(schedulerProvider.io())
					.subscribeWith(object : ApiObserver<BimeCarCompleteResponse>(view, showApiMessage = false)
					{
						override fun onSuccess(result: BimeCarCompleteResponse?)
						{
							result?.transaction?.let { view?.onInsuranceFinalized(directions, it) }
						}

						override fun onError(t: Throwable)
						{
							// super.onError runs first so ApiObserver's own error handling still
							// happens, and then hideProgress is called explicitly. This is the
							// only request here that overrides onError.
							super.onError(t)
							view?.hideProgress()
						}
					})
		)
	}

	override fun showDeliveryOptions(deliveryOptionsFragment: DeliveryOptionsFragment)
	{
		compositeDisposable.add(
			dataManager.getBimeCities()
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeCitiesResponse>(view)
				{
					override fun onSuccess(result: BimeCitiesResponse?)
					{
						// deliveryOptionsFragment is passed along so that the cities list reaches
						// the fragment that made the call.
						result?.deliveryOptions?.let { view?.showDeliveryOptionsList(it, deliveryOptionsFragment) }
					}
				})
		)
	}

	override fun loadInsuranceDetails(directions: NavDirections, identifier: String)
	{
		compositeDisposable.add(
			dataManager.getBimeCarInvoice(identifier)
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeCarInvoiceResponse>(view)
				{
					override fun onSuccess(result: BimeCarInvoiceResponse?)
					{
						// The invoice is fetched by identifier, and directions comes back with it.
						result?.invoice?.let { view?.showInvoice(directions, it) }
					}
				})
		)
	}

	override fun requestThirdPartyOfferDetails(thirdPartyOfferRequest: ThirdPartyOfferRequest, directions: NavDirections?)
	{
		compositeDisposable.add(
			dataManager.postBimeCarThirdPartyOffers(thirdPartyOfferRequest.toRequestParams())
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeCarThirdPartyOffersResponse>(view)
				{
					override fun onSuccess(result: BimeCarThirdPartyOffersResponse?)
					{
						// The whole response is forwarded rather than a single field, so only a
						// null result is skipped; directions may be null.
						result?.let { view?.showThirdPartyOffer(it, directions) }
					}
				})
		)
	}

	override fun initializeCarBody(direction: NavDirections, carBodyInitializeRequest: CarBodyInitializeRequest)
	{
		// A non-null transactionId selects retryCarBodyInitialize, and a null one selects
		// initializeCarBody. Either way only identifier is sent, never transactionId itself.
		carBodyInitializeRequest.transactionId ?.let {
			compositeDisposable.add(
				dataManager.retryCarBodyInitialize(
					carBodyInitializeRequest.identifier
				).subscribeOn(schedulerProvider.io())
					.subscribeWith(object : ApiObserver<BimeCarBodyResponse>(view) {
						override fun onSuccess(result: BimeCarBodyResponse?) {
							// Both branches report through onCarBodyInitialized with the same
							// direction, so the view cannot tell a retry from a first
							// initialization.
							result?.transaction?.let { view?.onCarBodyInitialized(direction, it) }
						}
					})
			)
		} ?: run {
			compositeDisposable.add(
				dataManager.initializeCarBody(
					identifier = carBodyInitializeRequest.identifier
				).subscribeOn(schedulerProvider.io())
					.subscribeWith(object : ApiObserver<BimeCarBodyResponse>(view) {
						override fun onSuccess(result: BimeCarBodyResponse?) {
							result?.transaction?.let { view?.onCarBodyInitialized(direction, it) }
						}
					})
			)
		}
	}

	override fun loadPaymentUrl(identifier: String)
	{
		compositeDisposable.add(
			dataManager.getBimePayment(
				identifier
			).subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<PaymentResponse>(view)
				{
					override fun onSuccess(result: PaymentResponse?)
					{
						// The response is passed on as it is; a null result triggers nothing.
						result?.let { view?.onPaymentUrlReady(result) }
					}
				})
		)
	}

	override fun loadCars()
	{
		compositeDisposable.add(
			dataManager.getBimeCars()
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeCarsResponse>(view)
				{
					override fun onSuccess(result: BimeCarsResponse?)
					{
						result?.let { view?.onCarsLoaded(it) }
					}
				})
			)
	}

	override fun loadConfig(insuranceType: BimeBazaarActivity.InsuranceType)
	{
		// For example, CarBody calls getBimeConfig(insuranceType.type) and, on success, calls
		// onConfigLoaded(null, carBodyConfigData). ThirdParty calls getThirdPartyConfig and fills
		// only the first argument.
		when (insuranceType) {
			BimeBazaarActivity.InsuranceType.ThirdParty -> {
				compositeDisposable.add(
					dataManager.getThirdPartyConfig(
						insuranceType.type
					).subscribeOn(schedulerProvider.io())
						.subscribeWith(object : ApiObserver<ThirdPartyConfigResponse>(view) {
							override fun onSuccess(result: ThirdPartyConfigResponse?) {
								result?.data?.let {
									view?.onConfigLoaded(it, null)
								}
							}
						})
				)
			}

			BimeBazaarActivity.InsuranceType.CarBody -> {
				compositeDisposable.add(
					dataManager.getBimeConfig(
						insuranceType.type
					).subscribeOn(schedulerProvider.io())
						.subscribeWith(object : ApiObserver<BimeConfigResponse>(view) {
							override fun onSuccess(result: BimeConfigResponse?) {
								result?.carBodyConfigData?.let { view?.onConfigLoaded(null, it) }
							}
						})
				)
			}
		}
	}

	override fun loadDeliveryTimes(identifier: String, city: String, direction: NavDirections)
	{
		compositeDisposable.add(
			dataManager.getBimeDeliveryTimes(identifier, city)
				.subscribeOn(schedulerProvider.io())
				.subscribeWith(object : ApiObserver<BimeDeliveryTimesResponse>(view)
				{
					override fun onSuccess(result: BimeDeliveryTimesResponse?)
					{
						result?.deliveryTimes?.let { view?.showDeliveryTimes(it, direction) }
					}
				})
		)
	}
}
