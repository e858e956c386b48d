/*
 * Lets the user pick one of their referral entries, builds an invitation text that carries that
 * entry's amount, and sends it through a share chooser, an SMS app or ContactActivity. setUp
 * builds the dialog, reads the SMS mode, attaches the presenter and starts it. showInvitees then
 * fills the ID dropdown and preselects the first entry. Each selection goes through
 * onContactSelected, which updates selectedId and selectedAmount and rewrites the text. The
 * smsChecked flag, set once in setUp, chooses the text template, the toolbar title and which
 * branch the accept button and the dialog rows take.
 */
package ir.mimelin.android.ui.income.tabs.invitees.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import user.ReferIdsResponse
import ir.mimelin.android.R
import ir.mimelin.android.widget.DialogFragmentInvitation
import ir.mimelin.android.widget.FragmentSendInvitation
import utils.Logger
import utils.hide
import invitees.SendInvitationPresenter
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar

@AndroidEntryPoint
class SendInvitationFragment : Hilt_SendInvitationFragment(), InviteesView {

    /**
     * Must be assigned before setUp runs, since setUp calls attachView and start on it.
     */
    lateinit var mPresenter: SendInvitationPresenter<InviteesView>

    //invitation section
    private lateinit var dialog: AlertDialog
    private var selectedId = ""
    /**
     * Holds the amount of the entry whose id matches selectedId. It stays empty until a match is
     * found, so the first text set in setUp carries an empty amount.
     */
    private var selectedAmount = ""
    /**
     * It is read in every click branch, so it must not change after setUp without re-setting the
     * text and title.
     */
    private var smsChecked = false
    private var invitees: ArrayList<ReferIdsResponse.Entry> = arrayListOf()
    var selectedContact = ""

    private lateinit var layout: FragmentSendInvitation
    private lateinit var dialogLayout: DialogFragmentInvitation

    lateinit var appBarUi: Toolbar

    @Suppress("UNUSED_PARAMETER")
    fun onEdtChooseIdFocusChange(view: View, hasFocus: Boolean) = with(layout) {
        if (hasFocus) {
            edtChooseId.showDropDown()
        } else {
            edtChooseId.dismissDropDown()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEdtChooseIdClick(view: View) = with(layout) {
        edtChooseId.showDropDown()
    }

    /*set selected button attributes when select a contact*/
    @Suppress("UNUSED_PARAMETER")
    fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) = with(layout) {
        // The adapter holds only non-null id strings, so the picked item's text is the id itself.
        selectedContact = parent.getItemAtPosition(position).toString()
        setAcceptEnabled(selectedContact.isNotEmpty())

        onContactSelected(selectedContact)

    }

    @Suppress("UNUSED_PARAMETER")
    fun onAcceptClicked(view: View) {
        hideKeyboard()
        // In SMS mode accept opens the share chooser; otherwise it goes to contacts, asking for
        // the permission first if needed.
        if (smsChecked) {
            shareInvitationText()
        } else {
            requestContactsPermission()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSendInvitationLayoutClick(view: View) {
        if (smsChecked) {
            sendSmsInvitation()
            dialog.dismiss()
        } else {
            shareInvitationText()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onInviteFriendsClick(view: View) {
        dialog.dismiss()
        requestContactsPermission()
    }

    override fun setUp(view: View) {
        dialogLayout = DialogFragmentInvitation(requireContext())
        dialog = AlertDialog.Builder(requireContext()).apply {
            setView(dialogLayout)
        }.create()

        // toBooleanStrictOrNull accepts only "true" or "false". A missing extra, or a value like
        // "TRUE", becomes null and falls back to true.
        smsChecked =
            requireActivity().intent?.getStringExtra("sendSmsChecked")?.toBooleanStrictOrNull()
                ?: true

        layout.edtInvitation.setText(
            if (smsChecked) getString(
                R.string.friend_invitation_sms,
                selectedAmount
            ) else getString(R.string.friend_invitation_tell, selectedAmount)
        )

        // The view is attached and registered before start, so it is in place by the time start
        // runs.
        mPresenter.attachView(this)
        registerPresenter(mPresenter)
        initView()
        mPresenter.start()

        // A transparent window background lets the dialog layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(layout) {
            edtChooseId.setOnItemClickListener { parent, view, position, id ->
                onItemSelected(parent, view, position, id)
            }
            btnAccept.setOnClickListener { onAcceptClicked(it) }
        }

        with(dialogLayout) {
            sendInvitationLayout.setOnClickListener { onSendInvitationLayoutClick(it) }
            inviteFriendsLayout.setOnClickListener { onInviteFriendsClick(it) }
        }

        // In SMS mode the send-SMS checkbox is hidden, yet openContactActivity still reads its
        // checked state.
        if (smsChecked) {
            setToolbarTitle(R.string.facility_tell_friend)
            layout.cbSendSms.hide()
        } else {
            setToolbarTitle(R.string.invitation_letter)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = FragmentSendInvitation(requireContext())

        appBarUi = createToolbar(requireContext(), R.string.inviteFriendsByMessage) {
            (requireActivity() as InviteActivity).finish()
        }

        // With no container the inflated layout is returned alone, without the toolbar.
        return container?.context?.verticalLayout {
            addView(appBarUi.root, ViewGroup.LayoutParams(matchParent, wrapContent))
            addView(layout, ViewGroup.LayoutParams(matchParent, wrapContent))
        } ?: layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is stopped on detach rather than in onDestroyView.
        mPresenter.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 200 is the one passed in requestContactsPermission. A denial or an empty result (a
        // cancelled request) does nothing.
        if (requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContactActivity()
            Logger.debug("contactActivity id: $selectedContact")
        }
    }


    override fun showInvitees(ids: ArrayList<ReferIdsResponse.Entry>) {
        // Stored so onContactSelected can look up an amount by id.
        invitees = ids

        // Entries with a null id are dropped, so adapter positions may not line up with invitees
        // indices; selection therefore matches by id string.
        val list = ids.mapNotNull { it.id }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)

        layout.edtChooseId.apply {
            setAdapter(adapter)
            onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus -> onEdtChooseIdFocusChange(view, hasFocus) }
            setOnClickListener { onEdtChooseIdClick(it) }
        }


        if (ids.isNotEmpty()) {
            // Only a non-null first id is preselected. Accept is still enabled for any non-empty
            // list, even when the first id is null and nothing is selected.
            ids.first().id?.let {
                selectedContact = it
                layout.edtChooseId.setHint(it)
                onContactSelected(it)
            }
            layout.setAcceptEnabled(true)
        }
    }

    private fun requestContactsPermission() {
        // If granted, contacts open at once; otherwise the result arrives in
        // onRequestPermissionsResult.
        if (hasPermission(Manifest.permission.READ_CONTACTS)) {
            openContactActivity()
        } else
            requestPermissionsCompat(arrayOf(Manifest.permission.READ_CONTACTS), 200)
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        appBarUi.setTitle(getString(titleRes))
    }

    /*after selecting an id, set id and amount to detect which sms should send*/
    private fun onContactSelected(id: String) = with(layout) {
        this@SendInvitationFragment.selectedId = id
        if (invitees.isNotEmpty()) {
            // There is no break, so with duplicate ids the last match sets the amount. With no
            // match the previous amount is kept.
            for (entry: ReferIdsResponse.Entry in invitees) {
                if (selectedId == entry.id)
                    this@SendInvitationFragment.selectedAmount = entry.amount.toString()
            }
        }
        // The text is rebuilt on each selection, which overwrites any edits the user made to it.
        edtInvitation.setText(
            if (smsChecked) getString(
                R.string.friend_invitation_sms,
                selectedAmount
            ) else getString(R.string.friend_invitation_tell, selectedAmount)
        )
    }


    private fun openContactActivity() {
        // The chosen id, checkbox state and current text are handed to ContactActivity as extras.
        startActivity(Intent(activity, ContactActivity::class.java).apply {
            putExtra("ID", selectedContact)
            putExtra("SMS_CHECKED", layout.cbSendSms.isChecked)
            putExtra("SMS_BODY", layout.edtInvitation.text.toString())
        })
        // The hosting activity is finished after the start, so back does not return here.
        requireActivity().finish()
    }

    private fun shareInvitationText() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, layout.edtInvitation.text.toString())
        }
        // The chooser forces the app picker even when a default share target exists.
        startActivity(Intent.createChooser(shareIntent, "ارسال دعوتنامه"))
    }

    private fun sendSmsInvitation() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            // The bare "sms:" URI carries no recipient; the body is passed through the "sms_body"
            // extra.
            data = Uri.parse("sms:")
            putExtra("sms_body", layout.edtInvitation.text.toString())
        })
    }

    companion object
}
