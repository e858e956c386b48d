/*
 * Lets the user add a debit card or edit one, with card number, owner name, expiry and an optional
 * Sheba number, then hands it to the injected presenter. onCreate attaches the presenter and then
 * builds the views. The presenter answers through getOwnerName, onCardSaved and onCardDeleted. A
 * watcher on the card number looks up the bank from its first six digits and fills bankName, and
 * submit refuses an empty bankName. Edit mode starts from the intent action "action_edit" with a
 * "page" extra, and pageIndex != -1 marks edit mode for saving and for the returned result.
 */
package ir.mimelin.android.ui.vitrin.cards.cards.add.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar
import bottomsheet.BottomSheetFactory
import bottomsheet.ConfirmBottomSheet
import calendar.PersianDate
import cardpresenter.AddCardMvpPresenter
import addcard.AddCardView
import dagger.hilt.android.AndroidEntryPoint
import ir.mimelin.android.R
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.widget.CustomToggleView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_add_card.*
import layout.LayoutSizes
import picker.PersianDatePicker
import utils.BillValidator
import utils.DimensUtils
import utils.ResourceStrings
import watcher.CardNumberWatcher

@AndroidEntryPoint
class AddCardActivity : Hilt_AddCardActivity(), AddCardView {
    @Inject
    lateinit var presenter: AddCardMvpPresenter<AddCardView>
    /**
     * Set only in edit mode when a "page" extra is present. It supplies the id on save and the
     * card passed to deleteCard.
     */
    private var editingCard: DebitCard? = null
    /**
     * Starts from the "owns_the_card" extra and follows the toggle. It decides whether expiry is
     * shown and required, where focus goes after 16 digits, and whether the owner name is
     * prefilled.
     */
    private var ownsTheCard = false
    private lateinit var customToggle: CustomToggleView
    /**
     * Whether the current first six digits matched a bank. The under-six branch only resets the
     * bank views when this was true.
     */
    private var binMatched = false
    private lateinit var toolbar: Toolbar
    /**
     * Empty means no bank matched the prefix, and onSubmitClicked then rejects the card as
     * invalid.
     */
    private var bankName: String = ""
    /**
     * -1 means adding a card. Otherwise it is the "page" extra, which is sent back with the saved
     * card.
     */
    private var pageIndex = -1
    /**
     * The last owner name the presenter gave. The toggle uses it to fill or clear the name field.
     */
    private var ownerNameHint: String = ""
    /**
     * Start date for the expiry picker. It is overwritten on each pick, so reopening the picker
     * starts at the last chosen date.
     */
    private var persianDate = PersianDate()
    private lateinit var confirmBottomSheet: ConfirmBottomSheet

    companion object;

    /**
     * Both branches return the card. Edit mode also returns the page index so the caller can place
     * the updated card.
     */
    override fun onCardSaved(debitCard: DebitCard) {
        hideKeyboard()
        val intent = Intent()
        if (pageIndex == -1)
            intent.putExtra("param_object", debitCard)
        else {
            intent.putExtra("param_object", debitCard)
            intent.putExtra("page", pageIndex)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Applied only if the card is owned when the callback arrives. Otherwise ownerNameHint stays
     * empty, so switching the toggle later fills nothing.
     */
    override fun getOwnerName(name: String?) {
        if (ownsTheCard && name != null && name != "") {
            etOwnerName?.setText(name)
            ownerNameHint = name
        }
    }

    private fun initViews() {
        ownsTheCard = intent?.getBooleanExtra("owns_the_card", false) ?: false

        confirmBottomSheet = BottomSheetFactory.create(this)

        // The confirm sheet opens only from the trash action, and that action is installed only in
        // edit mode.
        confirmBottomSheet.setCallbacks(
            onConfirm = {
                presenter.deleteCard(editingCard)
                confirmBottomSheet.dismiss()
            },
            onDecline = {
                confirmBottomSheet.dismiss()
            })

        etExpireYear.setHint(getString(com.irankish.mpg.core.R.string.year))
        toolbar = this.createToolbar(R.string.add_card)
        flToolbar.addView(toolbar.root, ViewGroup.LayoutParams(LayoutSizes.width(), LayoutSizes.height()))

        frameExpireDate.setOnClickListener {
            showExpiryPicker(
                it
            )
        }

        edtSheba.setLeftIconColorTint(R.color.textTertiary)

        etCard.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // At six or more digits, the first six are compared with each bank's bins. A match
            // shows that bank's name and logo and stores its bankName. With no match, the
            // placeholder drawables come back.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let { editable ->
                    if (editable.length >= 6) {
                        binMatched = false
                        // Detect the bank from the first six digits of the card number
                        DebitCard.getBankList().forEach { bank ->
                            if (bank.bins!!.find { bin -> bin == editable.subSequence(0, 6).toString() } != null) {
                                tvBankName.text = bank.persianName
                                tvBankName.background = null
                                bankName = bank.bankName
                                ivLogo.setImageDrawable(DimensUtils.getDrawable(this@AddCardActivity, bank.logo))
                                binMatched = true
                                return@forEach
                            }

                        }
                        if (!binMatched) {
                            tvBankName.text = ""
                            bankName = ""
                            tvBankName.background = DimensUtils.getDrawable(this@AddCardActivity, R.drawable.selector_white_to_gray)
                            ivLogo.setImageDrawable(DimensUtils.getDrawable(this@AddCardActivity, R.drawable.selector_white_to_gray))
                        }
                    } else if (editable.length < 6 && binMatched) {
                        binMatched = false
                        tvBankName.text = ""
                        bankName = ""
                        tvBankName.background = DimensUtils.getDrawable(this@AddCardActivity, R.drawable.selector_white_to_gray)
                        ivLogo.setImageDrawable(DimensUtils.getDrawable(this@AddCardActivity, R.drawable.selector_white_to_gray))
                    }

                    // A full 16-digit number moves focus on: to the expiry month for an owned
                    // card, or to the Sheba field for a third-party card.
                    if (editable.length == 16) {
                        etCard.clearFocus()
                        if (ownsTheCard) etExpireMonth.requestFocus()
                        else edtSheba.requestInputFocus()
                    }
                }
            }
        })
        customToggle = CustomToggleView(this, R.color.textPrimary, R.color.textTertiary, ownsTheCard).apply {
            setRightTitle(ResourceStrings.getString(this, R.string.cardtoggle))
            setLeftTitle(ResourceStrings.getString(this, R.string.third_party))
            clearIcons()
            // isLeft becomes ownsTheCard. The name is filled from the hint only when empty, and
            // cleared only when it still equals the hint, so a typed name is kept.
            setOnItemClickListener { isLeft ->
                ownsTheCard = isLeft
                if (isLeft) {
                    if (etOwnerName.text.toString() == "") etOwnerName.setText(ownerNameHint)
                    layoutExpire.visibility = View.VISIBLE
                } else if (!isLeft) {
                    if (etOwnerName.text.toString() == ownerNameHint) etOwnerName.setText("")
                    layoutExpire.visibility = View.GONE
                }
            }
        }
        cardType.addView(customToggle)
        // The toggle listener runs only on clicks, so the starting visibility for a third-party
        // card is set here.
        if (!ownsTheCard) {
            layoutExpire.visibility = View.GONE
        }


        etCard.addTextWatcher(CardNumberWatcher(this, 8f))
        btnSubmit.setOnClickListener { onSubmitClicked(it) }

        // If we are editing a card
        if ("action_edit" == intent?.action) {
            pageIndex = this.intent.getIntExtra("page", -1)
            if (pageIndex != -1) {
                // Without a "page" extra, editingCard stays null. The form then stays empty but
                // still shows the edit title and the delete action.
                editingCard = intent?.extras?.getSerializable("param_object") as DebitCard?
            }

            editingCard?.let {
                etCard.setText(it.cardNumber ?: "")
                etOwnerName.setText(it.ownerName ?: "")
                // Expiry is prefilled only when both year and month are non-empty.
                if (editingCard?.expYear != null && editingCard?.expYear != "")
                    if (editingCard?.expMonth != null && editingCard?.expMonth != "") {
                        etExpireMonth.setText(editingCard?.expMonth ?: "")
                        etExpireYear.setText(editingCard?.expYear ?: "")
                    }
                if (editingCard?.iban != null && editingCard?.iban != "")
                    edtSheba.setText(editingCard?.iban ?: "")
            }
            btnSubmit.setText(R.string.action_edit)
            val title = getString(R.string.edit_card)
            toolbar.setTitle(title)
            toolbar.setActionIcon(R.drawable.ic_trash) {
                confirmBottomSheet.setContent(
                    getString(R.string.delete_bank_card_title),
                    getString(R.string.delete_card_body, "کارت", etOwnerName.text),
                    getString(R.string.delete),
                    getString(R.string.cancel_btn)
                )
                confirmBottomSheet.show()
            }
        }
        // Called after the views exist, because the reply writes into etOwnerName.
        presenter.loadOwnerName()
    }

    override fun onCardDeleted(card: DebitCard) {
        finish()
    }

    /**
     * Marks the result as cancelled after the default back handling, so the caller gets no card.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
        setResult(Activity.RESULT_CANCELED, null)
        finish()
    }

    /**
     * The presenter must be attached before initViews, which calls loadOwnerName on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card)
        presenter.onAttach(this)
        initViews()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }


    @SuppressLint("SetTextI18n")
    private fun showExpiryPicker(view: View) {

        val title = getString(R.string.ExpirationDate)
        // The picker allows years from the current Persian year up to 20 years ahead.
        val maxYear = PersianDate().getYear() + 20
        val minYear = PersianDate().getYear()

        PersianDatePicker.show(
            context = this,
            title = title,
            maxYear = maxYear,
            minYear = minYear,
            initialYear = persianDate.getYear(),
            initialMonth = persianDate.getMonth(),
            initialDay = persianDate.getDay(),
            monthOnly = false,
            disableFuture = false,
            dateSelectedListener = { date ->
                if (date != null) {
                    persianDate.setTime(date.getTime())
                    // Only the last two digits are kept, zero-padded. For example, year 1405 and
                    // month 3 become "05" and "03", matching the two-character check on submit.
                    etExpireYear.setText(String.format("%02d", date.getYear().mod(100)))
                    etExpireMonth.setText(String.format("%02d", date.getMonth()))
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun onSubmitClicked(view: View) {
        hideKeyboard()

        if (etCard.text.toString() == "") {
            showMessage(R.string.cart)
            return
        }
        if (etCard.text.toString().length < 16) {
            showMessage(R.string.enter16digitCart)
            return
        }
        if (etOwnerName.text.toString() == "") {
            showMessage(R.string.owner_name)
            return
        }

        if (bankName == "") {
            showMessage(R.string.card_invalid)
            return
        }

        val card = DebitCard().apply {
            this.bankName = this@AddCardActivity.bankName
            cardNumber = etCard.text.toString()
            ownerName = etOwnerName.text.toString()
            ownsTheCard = this@AddCardActivity.ownsTheCard
        }

        if (ownsTheCard) {
            // Only the length of each expiry field is checked here, not its numeric range.
            if (etExpireMonth.text.length != 2 ||
                etExpireYear.text.length != 2
            ) {
                showMessage(R.string.expire_date_invalid)
                return
            } else {
                card.expYear = etExpireYear.text.toString()
                card.expMonth = etExpireMonth.text.toString()
            }
        }

        if (pageIndex != -1) {
            // The existing id is copied only in edit mode with a loaded card, so saveCard can tell
            // an update from a new card.
            if (editingCard != null) card.id = editingCard?.id ?: ""
        }

        if (edtSheba.text.isNotEmpty()) {
            // The digits are validated with an "IR" prefix but stored without it. For example,
            // typed text X is checked as "IRX" and saved as X. An empty field skips the Sheba
            // number entirely.
            if (BillValidator.isValidIban("IR${edtSheba.text}")) {
                card.iban = "${edtSheba.text}"
            } else {
                showMessage(R.string.sheba_invalid)
                return
            }
        }

        hideKeyboard()
        // The second argument is true exactly when a page index came in, which is edit mode.
        presenter.saveCard(card, pageIndex != -1)
    }
}
