/*
 * Builds a driving-licence form: a description, an owner-name field and a licence-number field
 * stacked in a scroll area, with a register button pinned below it. The button starts disabled,
 * and each field's text listener turns it on only while both fields hold text. setData fills the
 * fields from a LicenceCardModel. setOnSaveBtnClickListener makes each click pass the caller a
 * "drivingLicense" BillRequest built from the fields' text at click time.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.button.MaterialButton

import ir.mimelin.android.R

import layout.LayoutSizes

import styling.TintHelper

import themes.ThemeContexts

import ui.ViewInflater

import viewids.ViewIdResolver

import licence.LicenceCardModel

import utils.ResourceStrings

import layoutparams.LayoutParamsFactory

import bills.BillRequest

import colors.ColorResolver

class FragmentSaveLicenceCard(context: Context) : ConstraintLayout(context) {
    val etOwnerLicenceName = CustomEditText(context).apply {
        setTitle(ResourceStrings.getString(this, R.string.key_fname_lname))
        setHint(ResourceStrings.getString(this, R.string.hint_licence_owner_name))
        setInputType(InputType.TYPE_CLASS_TEXT)
    }
    val etLicenceNumber = CustomEditText(context).apply {
        setTitle(ResourceStrings.getString(this, R.string.key_licence_number))
        setHint(ResourceStrings.getString(this, R.string.hint_licence_number))
        setInputType(InputType.TYPE_CLASS_NUMBER)
    }
    val tvDescription: TextView = HSTextView(
        context,
        fontType = R.font.dana_fanum_regular,
        textColorId = R.color.textColorFade2
    ).apply {
        text = context.getString(R.string.desc_licence_card)
    }

    // Unelevated Material button created in a themed context
    val btn: MaterialButton = MaterialButton(
        ViewInflater.themedContext(ThemeContexts.withMaterialTheme(TintHelper(context).ctx), 0),
        null,
        splitties.views.dsl.material.R.attr.Widget_MaterialComponents_Button_UnelevatedButton
    ).apply {
        // The id is cleared here, so the scroll view's bottom constraint gets btn's id through
        // ViewIdResolver.existingOrNewId rather than reading it directly.
        id = View.NO_ID
        includeFontPadding = false
        setTextColor(ColorResolver.getColor(this.context, R.color.textDark))
        typeface = ResourcesCompat.getFont(this.context, R.font.dana_fanum_medium)
        textSize = 14F
        setText(R.string.action_register)
        setRippleColorResource(R.color.colorRipple)
        // Corner radius and height come from the same dimension, so changing button_default_height
        // changes both.
        cornerRadius = context.resources.getDimension(R.dimen.button_default_height).toInt()
        height = this.context.resources.getDimension(R.dimen.button_default_height).toInt()

        // ColorStateList uses the first state set that matches. An enabled button is tinted
        // colorPrimary and a disabled one bg, so the two arrays must keep the same length and
        // order.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf(-android.R.attr.state_enabled) // disabled
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this.context, R.color.colorPrimary),
            ContextCompat.getColor(this.context, R.color.bg)
        )
        backgroundTintList = ColorStateList(states, colors)
        // Both fields are empty at construction, and only the text listeners in init turn the
        // button on.
        isEnabled = false
    }

    init {
        val layout = LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL

            addView(
                tvDescription,
                LayoutParamsFactory.linearParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent, 1, 8, 16, 8)
            )
            addView(
                etOwnerLicenceName,
                LayoutParamsFactory.linearParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent, 1, 16, 24, 16)
            )
            addView(
                etLicenceNumber,
                LayoutParamsFactory.linearParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent, 1, 16, 24, 16)
            )
        }
        val scrollView = ScrollView(context).apply {
            addView(layout, LayoutParamsFactory.layoutParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent))
        }
        // A height of 0 with top tied to the parent and bottom tied to btn makes the scroll area
        // fill the space above the button. validate() refreshes the params after their constraints
        // are set in code.
        addView(scrollView, LayoutParamsFactory.create(this, LayoutSizes.matchConstraint, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = ViewIdResolver.existingOrNewId(btn)
            // The dp-to-pixel result is truncated by toInt; with density 2.625, 16 * 2.625 gives
            // 42 px.
            bottomMargin = (context.resources.displayMetrics.density * 16).toInt()
            validate()
        })

        addView(btn, LayoutParamsFactory.create(this, LayoutSizes.matchConstraint, LayoutSizes.wrapContent).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // The same truncating conversion turns 20 * 2.625 = 52.5 into 52 px.
            bottomMargin = (20 * context.resources.displayMetrics.density).toInt()
            val horizontalMargin = (16 * context.resources.displayMetrics.density).toInt()
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            validate()
        })

        // Each listener takes the edited field's new text from its parameter and reads the other
        // field's current text, so the button reflects both fields after any edit. A null
        // parameter counts as length 0. For example, an owner text of "abc" with an empty number
        // gives 3 > 0 && 0 > 0, which is false, so the button stays disabled.
        etOwnerLicenceName.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                btn.isEnabled = (text?.length ?: 0) > 0 && etLicenceNumber.text.length > 0
            }

            // This does nothing, so the button state depends only on onTextChanged calls.
            override fun onTextCleared() {}

        })

        etLicenceNumber.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                btn.isEnabled = (text?.length ?: 0) > 0 && etOwnerLicenceName.text.length > 0
            }

            override fun onTextCleared() {}

        })
    }

    fun setData(data: LicenceCardModel) {
        etOwnerLicenceName.setText(data.ownerName.toString())
        etLicenceNumber.setText(data.licenceNumber.toString())
    }

    fun setOnSaveBtnClickListener(listener: (BillRequest) -> Unit) {
        // Text is read when the button is clicked, so the request carries what the fields hold at
        // that moment, with the owner name going into title. A later call replaces this click
        // listener.
        btn.setOnClickListener {
            listener(
                BillRequest(
                    type = "drivingLicense",
                    title = etOwnerLicenceName.text,
                    licenceNumber = etLicenceNumber.text
                )
            )
        }
    }
}
