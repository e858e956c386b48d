/*
 * Shows a form for adding or editing a driving licence card inside CarServicesActivity, choosing
 * its behaviour from the fragment arguments in setUp. With destination "licenceCard" and a data
 * argument it enters edit mode: it fills the form and offers a delete confirmation from a toolbar
 * trash button. Edit and delete go to the view model as intents, and the screen closes once a
 * result arrives. Without that destination, a save hands the form value to the activity and pops
 * the back stack. confirmBottomSheet from onCreate and layout from onCreateView must both exist
 * before setUp uses them.
 */
package ir.mimelin.android.ui.venesh.myCars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bill.BillIntent
import app.bill.BillViewModel
import bottomsheet.BottomSheetFactory
import bottomsheet.ConfirmBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import app.information.EditBillRequest
import app.information.InformationListResponse as InformationTypes
import ir.mimelin.android.R
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.ui.venesh.view.CarServicesActivity
import ir.mimelin.android.widget.FragmentSaveLicenceCard
import kotlinx.coroutines.flow.collectLatest
import app.core.base.ResultListener
import licence.LicenceCardModel as LicenceCard

@AndroidEntryPoint
class SaveLicenceCardFragment : Hilt_SaveLicenceCardFragment(), ResultListener {
    
    /**
     * Assigned in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var layout: FragmentSaveLicenceCard
    private lateinit var confirmBottomSheet: ConfirmBottomSheet
    /**
     * The property is typed as BillViewModel but built with the MyInformationViewModel factory,
     * and only BillViewModel members are used here.
     */
    private val viewModel: BillViewModel by viewModels<MyInformationViewModel>()
    /**
     * Set only when the data argument is a LicenceCard; its id becomes the delete target and the
     * id in the edit request, and stays null otherwise.
     */
    private var licenceCard: LicenceCard? = null
    
    override fun setUp(view: View) {
        viewModel.attachView(this)
        val args = arguments
        val data = args?.get("data")
        // This destination uses the view model flow; any other destination routes saving through
        // the activity instead.
        if (args?.getString("destination") == "licenceCard") {
            if(data!=null){
                setMode("edit")
                // Data of another type still gives edit mode, but licenceCard stays null, so the
                // form is not filled.
                if(data is LicenceCard){
                    licenceCard = data
                    layout.setData(data)
                }
                // The description is built after setData, so it includes the owner name now shown
                // in etOwnerLicenceName.
                confirmBottomSheet.setContent(
                    getString(R.string.delete_licence_card_title),
                    getString(R.string.delete_licence_card_desc, "شماره گواهی نامه", layout.etOwnerLicenceName.text),
                    getString(R.string.delete),
                    getString(R.string.cancel_btn))
                // The first lambda handles confirm and the second handles cancel, and both dismiss
                // the sheet.
                confirmBottomSheet.setCallbacks({
                    licenceCard?.id()?.let { id ->
                        lifecycleScope.launchWhenResumed {
                            viewModel.intentFlow.send(BillIntent.Delete(id))
                        }
                    }
                    confirmBottomSheet.dismiss()
                }, {
                    confirmBottomSheet.dismiss()
                })
            }
            if(data==null){
                setMode("save")
            }
            setupBackButton()
            setOnSaveClickListener()
            observeResult()
        } else {
            setMode("save")
            setupSaveListener()
        }
    }
    
    private fun setupBackButton() {
        (requireActivity() as CarServicesActivity).setToolbarNavigationListener {
            (requireActivity() as CarServicesActivity).finish()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is built here because onCreate runs before onCreateView, and so before
        // setUp configures the sheet.
        confirmBottomSheet = BottomSheetFactory.create(requireContext())
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        layout = FragmentSaveLicenceCard(
            requireContext()
        )
        
        return layout
    }

    
    
    override fun onPause() {
        super.onPause()
    }
    
    // Closes the screen shortly after an edit or delete result arrives
    private fun observeResult(){
        // Each collectLatest never returns, so edit and delete results need separate coroutines.
        lifecycleScope.launchWhenResumed {
            viewModel.editStateFlow.collectLatest {
                // Null means no result yet. Any non-null value closes the activity 1.5 s later, if
                // the user has not left it already.
                if(it!=null){
                    layout.postDelayed({
                        (activity as CarServicesActivity?)?.finish()
                    },1500)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.deleteStateFlow.collectLatest {
                if(it!=null){
                    layout.postDelayed({
                        (activity as CarServicesActivity?)?.finish()
                    },1500)
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun setupSaveListener() {
        // Save mode keeps no view model state; the activity takes the form value and this fragment
        // leaves the back stack.
        layout.setOnSaveBtnClickListener {
            (requireActivity() as CarServicesActivity).submitRequest(it)
            (requireActivity() as CarServicesActivity).navController.popBackStack()
        }
    }

    private fun setMode(status: String) {
        // Any status other than "edit" or "save" leaves the toolbar and button unchanged.
        when (status) {
            "edit" -> { // Edit existing card
                (requireActivity() as CarServicesActivity).setToolbarTitle(getString(R.string.edit_licence_card))
                layout.btn.text=getString(R.string.edit)
                // Only edit mode installs the trash button that opens the delete sheet.
                setUpToolbar()
            }
            "save" -> { // Save new card
                (requireActivity() as CarServicesActivity).setToolbarTitle(getString(R.string.add_licence_card_))
                layout.btn.text=getString(R.string.add)
            }
        }
    }

    private fun setOnSaveClickListener(){
        layout.setOnSaveBtnClickListener {
            val details = EditBillRequest.Details()
            // ItemType CAR and DocumentType DRIVINGLICENCE fix the request category, and a null
            // licenceCard id is passed on unchanged.
            val bill=EditBillRequest(InformationTypes.ItemType.CAR.type,licenceCard?.id(),details = details)
            details.type=InformationTypes.DocumentType.DRIVINGLICENCE.type
            details.title = it.title
            details.licenseNumber = it.licenceNumber
            lifecycleScope.launchWhenResumed {
                viewModel.intentFlow.send(BillIntent.Edit(bill))
            }
        }
    }

    private fun setUpToolbar(){
        (requireActivity() as CarServicesActivity).setToolbarButton(R.drawable.ic_trash_bin){
            confirmBottomSheet.show()
        }

        (requireActivity() as CarServicesActivity).setToolbarNavigationListener {
            (requireActivity() as CarServicesActivity).finish()
        }
    }
}
