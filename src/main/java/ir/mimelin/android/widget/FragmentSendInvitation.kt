/*
 * Builds the form as a padded vertical column with its views public for the hosting code to read
 * and wire. Accept starts disabled, and only setAcceptEnabled changes it.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import ir.mimelin.android.R
import utils.DimensUtils

/** The invitation form (SendInvitationFragment): the refer id, the text, the SMS box and accept. */
class FragmentSendInvitation(context: Context) : LinearLayout(context) {

    val edtChooseId = AutoCompleteTextView(context).apply {
        setHint(R.string.choose_refer_id)
        threshold = 0
    }
    val edtInvitation = EditText(context)
    val cbSendSms = CheckBox(context).apply { setText(R.string.send_sms) }
    val btnAccept = Button(context).apply { setText(R.string.accept) }

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels on all four sides.
        val padding = DimensUtils.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        addView(edtChooseId)
        addView(edtInvitation)
        addView(cbSendSms)
        addView(btnAccept)
        // Disabled from construction, so nothing can be accepted before the caller enables it.
        setAcceptEnabled(false)
    }

    /** Accept works only once a refer id is chosen. */
    fun setAcceptEnabled(enabled: Boolean) {
        btnAccept.isEnabled = enabled
    }
}
