/*
 * Declares the requests a Bime Bazaar screen can ask of its presenter. In the implementation, each
 * request starts one network call, and its result comes back through a matching BimeBazaarView
 * callback. Any NavDirections or fragment arguments are never used to build a request. They are
 * only carried through to that callback, so the screen gets them back together with the data.
 */
package app.insurance.bimebazaar

import androidx.navigation.NavDirections
import app.presenter.MvpPresenter
import carbodyinit.CarBodyInitializeRequest
import carbodyoffer.CarBodyOfferRequest
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.finalize.CarInsuranceFinalizeRequest
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.BimeBazaarActivity
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.carbody.CarBodyOffersFragment
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.myinsurance.MyInsuranceFragment
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.thirdparty.DeliveryOptionsFragment
import java.io.File
import thirdparty.OfferData
import thirdparty.ThirdPartyOfferRequest

interface BimeBazaarPresenter : MvpPresenter<BimeBazaarView>
{
	fun showMyInsurance(fragment: MyInsuranceFragment)
	/**
	 * offerData supplies the chosen company's id, name and logo, which are joined with
	 * thirdPartyOfferRequest into a single initialize request.
	 */
	fun requestThirdPartyOffer(directions: NavDirections, offerData: OfferData, thirdPartyOfferRequest: ThirdPartyOfferRequest)
	/**
	 * Both directions and fragment may be null, and they reach showCarBodyOffers unchanged.
	 */
	fun requestCarBodyOffers(directions: NavDirections?, fragment: CarBodyOffersFragment?, carBodyOfferRequest: CarBodyOfferRequest)
	fun uploadFile(file: File)
	/**
	 * When forEdit is false the request goes to patchBimeCarComplete, and when it is true it goes
	 * to updateBimeCarComplete; the body is the same in both cases.
	 */
	fun finalizeInsurance(directions: NavDirections, carInsuranceFinalizeRequest: CarInsuranceFinalizeRequest, forEdit: Boolean)
	fun showDeliveryOptions(deliveryOptionsFragment: DeliveryOptionsFragment)
	fun loadInsuranceDetails(directions: NavDirections, identifier: String)
	fun requestThirdPartyOfferDetails(thirdPartyOfferRequest: ThirdPartyOfferRequest, directions: NavDirections?)
	fun initializeCarBody(direction: NavDirections, carBodyInitializeRequest: CarBodyInitializeRequest)
	fun loadPaymentUrl(identifier: String)
	fun loadCars()
	/**
	 * The insurance type picks the config endpoint and decides which of onConfigLoaded's two
	 * arguments is filled.
	 */
	fun loadConfig(insuranceType: BimeBazaarActivity.InsuranceType)
	fun loadDeliveryTimes(identifier: String, city: String, direction: NavDirections)
}
