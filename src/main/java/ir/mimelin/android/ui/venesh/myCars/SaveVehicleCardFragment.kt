package ir.mimelin.android.ui.venesh.myCars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.base.ResultListener
import app.bill.BillIntent
import app.bill.BillViewModel
import bottomsheet.ConfirmBottomSheet
import bottomsheet.BottomSheetFactory
import dagger.hilt.android.AndroidEntryPoint
import app.information.EditBillRequest
import app.information.InformationListResponse
import ir.mimelin.android.R
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.ui.venesh.view.CarServicesActivity
import ir.mimelin.android.widget.FragmentSaveVehicleCard
import kotlinx.coroutines.flow.collectLatest

/**
 * Adds or edits a vehicle card; the "destination" argument decides whether the card
 * is sent to the API or only handed back to [CarServicesActivity].
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@AndroidEntryPoint
class SaveVehicleCardFragment : Hilt_SaveVehicleCardFragment(),
    ResultListener {

    private lateinit var layout: FragmentSaveVehicleCard
    private lateinit var confirmBottomSheet: ConfirmBottomSheet
    private var vehicleCard: VehicleCardModel? = null
    private val viewModel: BillViewModel by viewModels<MyInformationViewModel>()
    override fun setUp(view: View) {
        // Set before any intent is sent, so the ViewModel has a listener for results.
        viewModel.attachView(this)
        val dataArg = arguments?.get("data")
        val destination = arguments?.getString("destination")

        // Check destination to determine mode
        if (destination == "vehicleCard") {
            if (dataArg == null) {
                // Edit mode - add new card (data is null)
                setButtonMode("save")
            } else {
                // Edit mode - edit existing card
                setButtonMode("edit")
                // A non-null "data" that is not a VehicleCardModel still gives edit mode but
                // leaves vehicleCard null, so requests carry no id.
                if (dataArg is VehicleCardModel) {
                    vehicleCard = dataArg
                    layout.setData(dataArg)
                }
            }
            onSaveClickListener()
            observeResult()
            setupBackButton()
        } else {
            // Create mode
            setupSaveResultListener()
            setButtonMode("save")
        }

        // These texts are built once, during setUp, so the card name is whatever the field holds
        // after any existing card was bound above.
        confirmBottomSheet.setContent(
            getString(R.string.delete_vehicle_card_title),
            getString(
                R.string.delete_item_confirmation_message_format,
                "\u06a9\u0627\u0631\u062a \u062e\u0648\u062f\u0631\u0648",
                layout.etCarName.text  // ← گرفتن نام از layout
            ),
            getString(R.string.delete),
            getString(R.string.cancel_btn)
        )
        // With no vehicleCard or no id, as for a new card, confirming only dismisses the sheet.
        confirmBottomSheet.setCallbacks(onConfirm = {
            vehicleCard?.id?.let { id ->
                lifecycleScope.launchWhenResumed {
                    viewModel.intentFlow.send(BillIntent.Delete(id))
                }
            }
            confirmBottomSheet.dismiss()
        }, onDecline = {
            confirmBottomSheet.dismiss()
        })
    }

    private fun setupBackButton() {
        (requireActivity() as CarServicesActivity).setToolbarNavigationListener {
            (requireActivity() as CarServicesActivity).finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because setUp configures the sheet, and it needs a context but no view.
        confirmBottomSheet = BottomSheetFactory.create(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        layout = FragmentSaveVehicleCard(requireContext())
        return layout
    }
    private fun observeResult () {
        // launchWhenResumed suspends collecting while the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            // A null value means no result yet and false is ignored; only true closes the
            // activity, 1500 ms later, if the user has not left it already.
            viewModel.editStateFlow.collectLatest {
                it?.let {
                    if (it) {
                        // Close the screen after a short delay
                        layout.postDelayed({
                            (activity as CarServicesActivity?)?.finish()
                        }, 1500) // 1.5 seconds before going back
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.deleteStateFlow.collectLatest {
                it?.let {
                    if (it) {
                        // Close the screen after a short delay
                        layout.postDelayed({
                            (activity as CarServicesActivity?)?.finish()
                        }, 1500) // 1.5 seconds before going back
                    }
                }
            }
        }
    }
    private fun setupSaveResultListener() {
        // This replaces the edit-mode listener; the card goes only to the activity and
        // navController pops back, with no ViewModel call.
        layout.setOnSaveBtnClickListener {
            // Create mode - just save the card data and go back
            // Don't call any API, just set the result
            hideKeyboard()
            val activity= (requireActivity() as CarServicesActivity)
            activity.submitRequest(it)
            (requireActivity() as CarServicesActivity).navController.popBackStack()

        }
    }

    private fun onSaveClickListener() {
        // Each click sends a new Edit intent, and the id is null when adding a new card.
        layout.setOnSaveBtnClickListener {
            // Edit mode - send the card to the API
            hideKeyboard()
            val builder = EditBillRequest.Builder()
            builder.setDocumentType(InformationListResponse.DocumentType.VEHICLE.type)
            builder.setTitle(it.title)
            builder.setVinNumber(it.plaqueSerial)
            builder.setCarCardNumber(it.chassiNumber)
            val request = EditBillRequest(
                InformationListResponse.ItemType.CAR.type,
                id = vehicleCard?.id,
                edit = builder
            )
            lifecycleScope.launchWhenResumed {
                viewModel.intentFlow.send(BillIntent.Edit(request))
            }
        }
    }

    /**
     * Any status other than "edit" or "save" leaves the title and button unchanged.
     */
    private fun setButtonMode(status: String) {
        if (status == "edit") {
            (requireActivity() as CarServicesActivity).setToolbarTitle(getString(R.string.edit_vehicle_card))
            layout.btn.text = getString(R.string.edit)
            // Only edit mode gets the toolbar delete button, which opens the sheet configured in
            // setUp.
            setupDeleteAction()
        } else if (status == "save") {
            (requireActivity() as CarServicesActivity).setToolbarTitle(getString(R.string.save_vehicle_card))
            layout.btn.text = getString(R.string.btn_save)
        }
    }
    private fun setupDeleteAction() {
        (requireActivity() as CarServicesActivity).setToolbarButton(R.drawable.trash) {
            confirmBottomSheet.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object

}
