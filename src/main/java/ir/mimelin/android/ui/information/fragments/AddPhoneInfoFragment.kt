/*
 * Adds a phone-number entry or edits an existing one, and in edit mode also deletes it, on a
 * screen whose views are built in code rather than inflated. onCreateView creates the fields and
 * the save button. It then calls setupToolbar, which picks the mode from the navigation arguments,
 * pre-fills the fields for editing and starts collecting the view model's edit and delete results.
 * setUp reads those lateinit views, so it has to run after onCreateView, and it wires the contact
 * picker, the field listeners and the delete confirmation sheet. Saves and deletes go to the view
 * model as BillIntent messages on its intentFlow, and a true result closes the screen after a
 * short delay.
 */
package ir.mimelin.android.ui.information.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bill.BillIntent
import app.bill.BillViewModel
import bottomsheet.ConfirmBottomSheet
import bottomsheet.BottomSheetFactory
import com.google.android.material.button.MaterialButton
import user.FavoriteNumberRequest
import dagger.hilt.android.AndroidEntryPoint
import utils.hide
import utils.show
import ir.mimelin.android.R
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel
import ir.mimelin.android.widget.CustomEditText
import kotlinx.coroutines.flow.collectLatest
import app.core.base.ResultListener
import operator.MobileOperator
import app.information.EditBillRequest
import app.information.InformationListResponse
import navigation.AddPhoneInfoFragmentArgs
import org.jetbrains.anko.constraint.layout.constraintLayout
import splitties.dimensions.dip
import splitties.resources.color
import splitties.views.dsl.constraintlayout.bottomOfParent
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.constraintlayout.topToBottomOf
import splitties.views.dsl.core.add
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.wrapContent
import splitties.views.dsl.material.MaterialComponentsStyles
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar

/**
 * Screen fragment that also serves as the ResultListener passed to the view model's attachView in
 * setUp.
 */
@AndroidEntryPoint
class AddPhoneInfoFragment : Hilt_AddPhoneInfoFragment(),
    ResultListener {

    private lateinit var etPhone: CustomEditText
    private lateinit var etName: CustomEditText
    private lateinit var btnSave: MaterialButton
    private lateinit var mToolbar: Toolbar
    private lateinit var layout: ConstraintLayout
    /**
     * Created in setUp. The edit-mode trash action shows it, so that click needs setUp to have run
     * first.
     */
    private lateinit var confirmBottomSheet: ConfirmBottomSheet

    /**
     * The property is typed as BillViewModel, but the delegate creates a MyInformationViewModel
     * scoped to this fragment. Besides attachView, only its intentFlow and its edit and delete
     * state flows are used here.
     */
    private val viewModel: BillViewModel by viewModels<MyInformationViewModel>()
    private val navArgs by navArgs<AddPhoneInfoFragmentArgs>()
    /**
     * One request object is reused for every save. Its item type is fixed to NUMBER, and
     * savePhoneInfo fills in its id and info before each send.
     */
    private val phoneInfoState = EditBillRequest(InformationListResponse.ItemType.NUMBER.type)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Code 1000 matches the request made in setUp. The else branch also runs for any other
        // code and for an empty grant array, where firstOrNull gives null.
        if (requestCode == 1000 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            launchContactPicker()
        } else {
            showMessage(R.string.message_permission_required)
        }
    }

    /**
     * Registered as a property initializer, so it is set up when the fragment is constructed,
     * before it is started, as the Activity Result API requires. Cancelled picks, null data and a
     * contact that can't be read leave both fields unchanged.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.readPickedContact()?.let { contact ->
                etPhone.setText(contact.phoneNumber.toString())
                etName.setText(contact.name.toString())
            }
        }
    }

    override fun setUp(view: View) {
        viewModel.attachView(this)

        confirmBottomSheet = BottomSheetFactory.create(requireContext())

        // The contact icon opens the picker at once if READ_CONTACTS is already held. Otherwise it
        // asks for the permission with code 1000, and the flow continues in
        // onRequestPermissionsResult.
        etPhone.clickListener = object : CustomEditText.ClickListener {
            override fun onLeftIconClick(view: View) {
                if (hasPermission(Manifest.permission.READ_CONTACTS)) {
                    launchContactPicker()
                } else {
                    requestPermissionsCompat(arrayOf(Manifest.permission.READ_CONTACTS), 1000)
                }
            }

            override fun onRightIconClick(view: View) {

            }

            override fun onNumberPicked(userPhoneNumber: FavoriteNumberRequest?) {

            }
        }
        // Null text is ignored, and the button shows only at exactly 11 characters. Each field's
        // listener decides from its own field alone, so whichever field changed last sets the
        // button's visibility. For example, typing a name shows the button even with a
        // 10-character number, which savePhoneInfo then rejects.
        etPhone.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                text?.let { s ->
                    if (s.length == 11) {
                        btnSave.show()
                    } else {
                        btnSave.hide()
                    }
                }
            }

            override fun onTextCleared() {

            }
        })
        etName.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                text?.let { s ->
                    if (s.isNotEmpty()) {
                        btnSave.show()
                    } else {
                        btnSave.hide()
                    }
                }
            }

            override fun onTextCleared() {

            }
        })

        // The button's visibility is only a hint, because savePhoneInfo checks both fields again
        // before sending anything.
        btnSave.setOnClickListener {
            hideLoading()
            savePhoneInfo()
        }

        // etPhone.text is read once, here. The message therefore names whatever the field holds
        // when setUp runs, which in edit mode is the pre-filled navArgs.phone, and later edits
        // don't change it.
        confirmBottomSheet.setContent(
            title = requireContext().getString(R.string.delete_phone_number_title),
            message = requireContext().getString(R.string.text_confirm_delete_bill_number, " شماره همراه ", etPhone.text),
            confirmMessage = getString(R.string.delete),
            declineMessage = getString(R.string.cancel_btn)
        )
        confirmBottomSheet.setCallbacks(
            onConfirm = {
                navArgs.id?.let {
                    lifecycleScope.launchWhenResumed {
                        viewModel.intentFlow.send(BillIntent.Delete(it))
                    }
                    confirmBottomSheet.dismiss()
                }
            },
            onDecline = {
                confirmBottomSheet.dismiss()
            }
        )
    }

    private fun launchContactPicker() {
        // Picking from the phone data rows, not from whole contacts, returns a row URI whose
        // NUMBER and DISPLAY_NAME columns readPickedContact can query directly, at indexes 0 and 1
        // in projection order.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        resultLauncher.launch(intent)
    }

    /** The number and name of the contact that the picker returned, read from its data row. */
    private fun Intent.readPickedContact(): PickedContact? = data?.let { uri ->
        requireContext().contentResolver.query(
            uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
            null, null, null
        )
    }?.use { if (it.moveToFirst()) PickedContact(it.getString(0), it.getString(1)) else null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is kept in layout so that observeResult can post delayed navigation on it.
        return requireContext().constraintLayout {
            layout = this

            etPhone = CustomEditText(requireContext()).apply {
                setInputType(InputType.TYPE_CLASS_PHONE)
                setTitle(requireContext().getString(R.string.phone_number))
                setLeftIcon(R.drawable.ic_contact)
            }
            etName = CustomEditText(requireContext()).apply {
                setInputType(InputType.TYPE_CLASS_TEXT)
                setTitle(requireContext().getString(R.string.phone_number_owner))
            }

            val radius = dip(8)
            btnSave = MaterialComponentsStyles(requireContext()).button.unelevated {
                includeFontPadding = false
                setTextColor(color(R.color.white))
                typeface = ResourcesCompat.getFont(context, R.font.font_bold)
                textSize = 14f
                setText(R.string.text_add_number)
                setRippleColorResource(R.color.colorRipple)
                cornerRadius = radius
                height = context.resources.getDimension(R.dimen.button_height).toInt()
                // Primary color while enabled, grey while disabled
                backgroundTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        ContextCompat.getColor(context, R.color.colorDisabled)
                    )
                )
                // Starts hidden until a field listener or edit mode shows it.
                hide()
            }

            // This has to come before mToolbar.root is added below, since setupToolbar is what
            // assigns mToolbar. It also reads etPhone, etName and btnSave, so it must follow their
            // creation.
            setupToolbar()
            add(mToolbar.root, lParams(matchParent, wrapContent) {
                topOfParent()
            })

            // The phone field sits 30dp under the toolbar and the name field 28dp under the phone,
            // both with 16dp side margins. The button is pinned 20dp above the bottom instead.
            add(etPhone, lParams(matchConstraints, wrapContent) {
                topToBottomOf(mToolbar.root, dip(30))
                endOfParent(dip(16))
                startOfParent(dip(16))
            })

            add(etName, lParams(matchConstraints, wrapContent) {
                topToBottomOf(etPhone, dip(28))
                endOfParent(dip(16))
                startOfParent(dip(16))
            })

            add(btnSave, lParams(matchConstraints, wrapContent) {
                bottomOfParent(dip(20))
                endOfParent(dip(16))
                startOfParent(dip(16))
            })
        }
    }

    private fun setupToolbar() {
        // navArgs.mode must be "save" or "edit", because only these branches assign mToolbar,
        // which onCreateView uses right after this call.
        when (navArgs.mode) {
            "save" -> {
                setButtonText(R.string.text_add_number)

                mToolbar = requireContext().createToolbar(
                    titleId = R.string.title_add_number,
                    onNavBtnClick = {
                        findNavController().popBackStack()
                    }
                )
            }
            "edit" -> {
                setButtonText(R.string.text_edit)
                // Null arguments become empty text. The button is shown at once, since an existing
                // entry counts as already filled.
                etPhone.setText(navArgs.phone ?: "")
                etName.setText(navArgs.name ?: "")
                btnSave.show()

                // Same title as save mode, plus a trash icon that opens the delete confirmation.
                mToolbar = requireContext().createToolbar(
                    titleId = R.string.title_add_number,
                    onNavBtnClick = {
                        findNavController().popBackStack()
                    },
                    menuIcon = R.drawable.ic_trash,
                    onMenuBtnClick = {
                        confirmBottomSheet.show()
                    }
                )
            }
        }
        // Runs from onCreateView, so the result collectors start together with the view.
        // launchWhenResumed pauses them whenever the fragment is not resumed.
        observeResult()
    }

    private fun observeResult() {
        lifecycleScope.launchWhenResumed {
            // Null means no result yet and false keeps the screen open. Only true leaves, after a
            // 1500 ms delay posted on the root layout, unless the user has left already.
            viewModel.editStateFlow.collectLatest { success ->
                success?.let {
                    if (it) {
                        layout.postDelayed({
                            if (isAdded) findNavController().popBackStack()
                        }, 1500)
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Delete results follow the same path as edit results: null and false do nothing, and
            // true pops the screen after 1500 ms if the fragment is still added.
            viewModel.deleteStateFlow.collectLatest { success ->
                success?.let { deleted ->
                    if (deleted) {
                        layout.postDelayed({
                            if (isAdded) findNavController().popBackStack()
                        }, 1500)
                    }
                }
            }
        }
    }

    private fun setButtonText(@StringRes titleId: Int) {
        btnSave.setText(getString(titleId))
    }

    private fun savePhoneInfo() {
        // Without an id, phoneInfoState.id keeps whatever value it already had.
        navArgs.id?.let { id ->
            phoneInfoState.id = id
        }
        // The phone is checked first, so only a length of exactly 11 moves on to the name check. A
        // 10-character number with an empty name gets just the phone error, and nothing is sent
        // until both checks pass.
        if (etPhone.text.length == 11) {
            if (etName.text.isNotEmpty()) {
                phoneInfoState.update(
                    EditBillRequest.Info(
                        phoneNumber = etPhone.text,
                        mobileOperator = MobileOperator.fromPhoneNumber(etPhone.text)?.value,
                        phoneTitle = etName.text
                    )
                )
                // Edit serves both adding and editing. The outcome comes back through
                // editStateFlow, which observeResult collects.
                lifecycleScope.launchWhenResumed {
                    viewModel.intentFlow.send(BillIntent.Edit(phoneInfoState))
                }
            } else {
                // Only the error text is set, and no request is sent.
                etName.error = "نام را وارد کنید"
            }
        } else {
            etPhone.error = "شماره تلفن صحیح نیست"
        }
    }

    companion object
}
