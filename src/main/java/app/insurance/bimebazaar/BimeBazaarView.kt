/*
 * Lists the callbacks that BimeBazaarPresenterImpl calls after its requests succeed, one per
 * request. Each callback gets the unwrapped payload plus whatever navigation target or fragment
 * the original call carried. By extending PaymentView it inherits hideProgress, which the
 * presenter uses after a failed finalize.
 */
package app.insurance.bimebazaar

import androidx.navigation.NavDirections
import app.core.view.PaymentView
import insuranceconfig.BimeConfigResponse
import carbodyoffer.BimeCarBodyOffersResponse
import insurancecommon.BimeCarsResponse
import insurancecommon.BimeDeliveryTimesResponse
import insurancecommon.CarInvoiceData
import insurancecommon.DeliveryOption
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.FileUploadResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.thirdparty.ThirdPartyConfigResponse
import ir.mimelin.android.data.model.api.transaction.Transaction
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.carbody.CarBodyOffersFragment
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.myinsurance.MyInsuranceFragment
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.thirdparty.DeliveryOptionsFragment
import payment.PaymentResponse
import thirdparty.BimeCarThirdPartyOffersResponse

interface BimeBazaarView : PaymentView
{
	// The presenter only calls this with a non-null list, although the parameter allows null.
	fun showMyInsurances(fragment: MyInsuranceFragment, myInsurances: List<Transaction>?)
	fun showThirdPartyOffer(offerResponse: BimeCarThirdPartyOffersResponse, directions: NavDirections?)
	// directions and fragment arrive exactly as they were given to requestCarBodyOffers, so either
	// one may be null.
	fun showCarBodyOffers(directions: NavDirections?, fragment: CarBodyOffersFragment?, carBodyOfferData: ArrayList<BimeCarBodyOffersResponse.CarBodyOffer>)
	fun onFileUploaded(documentUploadData: FileUploadResponse.DocumentUploadData)
	fun onInsuranceFinalized(directions: NavDirections, carInsuranceFinalizeData: Transaction)
	fun showDeliveryOptionsList(data: ArrayList<DeliveryOption>, deliveryOptionsFragment: DeliveryOptionsFragment)
	fun showInvoice(directions: NavDirections, carInvoiceData: CarInvoiceData)
	fun onThirdPartyInitialized(thirdPartyInitializeData: Transaction, directions: NavDirections)
	// Called for both a first and a retried car-body initialization.
	fun onCarBodyInitialized(direction: NavDirections, carBodyInitializeResponseData: Transaction)
	fun onPaymentUrlReady(paymentUrlData: PaymentResponse)
	fun onCarsLoaded(carsResponse: BimeCarsResponse)
	// Exactly one argument is non-null on each call: the first for third-party config and the
	// second for car-body config.
	fun onConfigLoaded(thirdPartyConfigData: ThirdPartyConfigResponse.Data?, carBodyConfigData: BimeConfigResponse.CarBodyConfigData?)
	fun showDeliveryTimes(deliveryTimes: ArrayList<BimeDeliveryTimesResponse.DeliveryTime>, direction: NavDirections)
}
