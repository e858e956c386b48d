/*
 * Declares the callbacks through which a car-services insurance screen receives provider lists,
 * offer, detail and list payloads with their navigation targets, service results and toggle
 * results. It extends PaymentView, so anything implementing it must also implement that interface.
 */
package app.insurance.callback

import androidx.navigation.NavDirections
import app.core.view.PaymentView
import carservice.InsuranceProvider
import bills.InsuranceServiceResult
import carservicedata.CarServicesToggleResponse
import carservicedata.DrivingAccidentResponse
import carservicedata.NegativeScoreResponse
import carservicedata.TechnicalInspectionResponse

interface InsuranceCallback: PaymentView
{
	// Loaded and refreshed results use separate callbacks with the same nullable list type.
	fun onResultsLoaded(result: ArrayList<InsuranceProvider>?)

	fun onResultsRefreshed(result: ArrayList<InsuranceProvider>?)

	fun openResponseScreen(response: NegativeScoreResponse.OfferResponseData, direction: NavDirections)

	fun openDetailsScreen(response: TechnicalInspectionResponse.DetailsResponseData, direction: NavDirections)

	fun openListScreen(
		response: ArrayList<DrivingAccidentResponse.ListItemData>,
		directions: NavDirections
	)

	fun onResultReceived(result: InsuranceServiceResult)

	// serviceType is passed separately from the response data.
	fun onServiceResult(
		result: CarServicesToggleResponse.ServiceResponseData,
		serviceType: String
	)
}
