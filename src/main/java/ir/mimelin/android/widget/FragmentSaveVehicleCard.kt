/*
 * Builds a vehicle form: a two-sided toggle, then name, VIN and id fields in a scroll area, with a
 * register button pinned to the bottom. The button starts disabled, and three text listeners
 * enable it only while all three fields hold text. Each click on the toggle flips isCarSelected
 * and swaps the titles of the name and VIN fields between car wording and commercial or chassis
 * wording. setData fills the fields from a VehicleCardModel. setOnSaveBtnClickListener makes each
 * click deliver a "vehicle" BillRequest built from the fields' text at that moment.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.button.MaterialButton

import ir.mimelin.android.R

import styling.TintHelper

import themes.ThemeContexts

import ui.ViewInflater

import viewids.ViewIdResolver

import ir.mimelin.android.ui.venesh.myCars.VehicleCardModel

import utils.ResourceStrings

import utils.DimensUtils

import layoutparams.LayoutParamsFactory

import bills.BillRequest

import colors.ColorResolver

class FragmentSaveVehicleCard(context: Context) : ConstraintLayout(context) {

    /**
     * The right side carries the personal icon and title and the left side the legal ones. The
     * click handler for either side is set at the end of init.
     */
    val toggleView = CustomToggleView(
        context,
        R.color.textDark,
        R.color.titleDark
    ).apply {
        setRightIcon(R.drawable.ic_personal)
        setRightTitle(ResourceStrings.getString(this, R.string.title_personal))
        setLeftIcon(R.drawable.ic_legal)
        setLeftTitle(ResourceStrings.getString(this, R.string.title_legal))
        setImageDrawableBackground()
    }
    val etCarName = CustomEditText(context).apply {
        setTitle(ResourceStrings.getString(this, R.string.hint_car_name))
        setHint(ResourceStrings.getString(this, R.string.key_car_name))
        setInputType(InputType.TYPE_CLASS_TEXT)
    }
    val etCarVIN = CustomEditText(context).apply {
        setTitle(ResourceStrings.getString(this, R.string.hint_car_vin))
        setHint(ResourceStrings.getString(this, R.string.key_car_vin))
        setInputType(InputType.TYPE_CLASS_TEXT)
    }
    val etCarId = CustomEditText(context).apply {
        setTitle(ResourceStrings.getString(this, R.string.referral_key_name))
        setHint(ResourceStrings.getString(this, R.string.referral_title_name))
        setInputType(InputType.TYPE_CLASS_NUMBER)
    }
    /**
     * True means the car titles are shown. It starts true to match the titles given to etCarName
     * and etCarVIN above, and only the toggle's click handler changes it.
     */
    var isCarSelected = true

    // Unelevated Material button created in a themed context
    val btn: MaterialButton = MaterialButton(
        ViewInflater.themedContext(ThemeContexts.withMaterialTheme(TintHelper(context).ctx), 0),
        null,
        splitties.views.dsl.material.R.attr.Widget_MaterialComponents_Button_UnelevatedButton
    ).apply {
        // A cleared id, so the scroll view's bottom constraint obtains one through
        // ViewIdResolver.existingOrNewId.
        id = View.NO_ID
        includeFontPadding = false
        setTextColor(ColorResolver.getColor(this.context, R.color.textDark))
        typeface = ResourcesCompat.getFont(this.context, R.font.dana_fanum_medium)
        textSize = 14F
        setText(R.string.action_register)
        setRippleColorResource(R.color.colorRipple)
        cornerRadius = context.resources.getDimension(R.dimen.button_default_height).toInt()
        height = this.context.resources.getDimension(R.dimen.button_default_height).toInt()

        // Matched in order: an enabled button gets colorPrimary and a disabled one gets bg.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf(-android.R.attr.state_enabled) // disabled
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this.context, R.color.colorPrimary),
            ContextCompat.getColor(this.context, R.color.bg)
        )
        backgroundTintList = ColorStateList(states, colors)
        // Starts disabled because all three fields are empty at construction.
        isEnabled = false
    }

    init {
        // Each of the three listeners takes the edited field's new text from its parameter and
        // reads the other two fields from their views, with a null parameter counting as length 0.
        // For example, a name "abc", an empty VIN and an id "12" give 3 > 0 && 0 > 0 && 2 > 0,
        // which is false, so the button stays off until the VIN gets text.
        etCarName.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                btn.isEnabled =
                    (text?.length ?: 0) > 0 && etCarVIN.text.length > 0 && etCarId.text.length > 0

            }

            // This does nothing, so enabling depends only on onTextChanged.
            override fun onTextCleared() {}

        })

        etCarVIN.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                btn.isEnabled =
                    (text?.length ?: 0) > 0 && etCarName.text.length > 0 && etCarId.text.length > 0

            }

            override fun onTextCleared() {}

        })

        etCarId.setTextChangeListener(object : CustomEditText.TextChangeListener {
            override fun onTextChanged(text: String?) {
                btn.isEnabled =
                    (text?.length ?: 0) > 0 && etCarVIN.text.length > 0 && etCarName.text.length > 0

            }

            override fun onTextCleared() {}
        })

        val scrollView: ViewGroup = ScrollView(context)
        val verticalLayout = LinearLayout(context)
        verticalLayout.orientation = LinearLayout.VERTICAL
        // The toggle sits in a full-width FrameLayout that gets 32 dp side margins and a 24 dp top
        // margin in the column. Weight 0 keeps that row at its wrapped height.
        val frameLayout = FrameLayout(context)
        verticalLayout.gravity = Gravity.CENTER_HORIZONTAL
        frameLayout.addView(toggleView)
        verticalLayout.addView(
            frameLayout,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.CENTER
                this.weight = 0f
                setMargins(DimensUtils.dpToPx(32), DimensUtils.dpToPx(24), DimensUtils.dpToPx(32), DimensUtils.dpToPx(0))
            }
        )
        verticalLayout.addView(
            etCarName,
            LayoutParamsFactory.linearParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent, 1, 16, 24, 16)
        )
        verticalLayout.addView(
            etCarVIN,
            LayoutParamsFactory.linearParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent, 1, 16, 24, 16)
        )
        verticalLayout.addView(
            etCarId,
            LayoutParamsFactory.linearParams(LayoutParamsFactory.matchParent, LayoutParamsFactory.wrapContent, 1, 16, 24, 16)
        )
        scrollView.addView(
            verticalLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Width and height of 0 mean match-constraint. With start and end on the parent, top on
        // the parent and bottom on btn, the scroll area fills the full width and all the height
        // above the button, less a 16 dp gap.
        addView(scrollView, LayoutParamsFactory.create(this, 0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = ViewIdResolver.existingOrNewId(btn)
            bottomMargin = (context.resources.displayMetrics.density * 16).toInt()
            validate()
        })

        // A width of 0 stretches the button between parent start and end, less 16 dp on each side.
        // marginStart and marginEnd follow the layout direction.
        addView(btn, LayoutParamsFactory.create(this, 0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = (20 * context.resources.displayMetrics.density).toInt()
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = (context.resources.displayMetrics.density * 16).toInt()
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginEnd = (16 * context.resources.displayMetrics.density).toInt()
            validate()
        })

        // Switching the toggle swaps the field titles between the two vehicle kinds
        toggleView.setOnItemClickListener {
            // Any click on the toggle flips the flag, so the titles alternate. The first click
            // shows key_commercial_vin and key_chassis_id, and the second restores the car titles.
            // Only the titles change; the entered text and the request fields stay the same.
            isCarSelected = !isCarSelected
            etCarVIN.setTitle(
                ResourceStrings.getString(this, if (isCarSelected) R.string.hint_car_vin else R.string.key_commercial_vin)
            )
            etCarName.setTitle(
                ResourceStrings.getString(this, if (isCarSelected) R.string.hint_car_name else R.string.key_chassis_id)
            )
        }
    }

    /**
     * Overwrites name, VIN and id with toString() of carName, vinNumber and carCardNumber.
     */
    fun setData(data: VehicleCardModel) {
        etCarName.setText(data.carName.toString())
        etCarVIN.setText(data.vinNumber.toString())
        etCarId.setText(data.carCardNumber.toString())
    }

    fun setOnSaveBtnClickListener(listener: (BillRequest) -> Unit) {
        // Text is read at click time. The name field maps to title, the VIN field to plaqueSerial
        // and the id field to chassiNumber, and isCarSelected is not sent. A later call replaces
        // this click listener.
        btn.setOnClickListener {
            val title = etCarName.text
            val plaqueSerial = etCarVIN.text
            val chassiNumber = etCarId.text
            listener(
                BillRequest(
                    type = "vehicle",
                    title = title,
                    chassiNumber = chassiNumber,
                    plaqueSerial = plaqueSerial
                )
            )
        }
    }
}
