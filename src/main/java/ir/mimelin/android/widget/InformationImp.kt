/*
 * A list row that shows one ListEntry and offers copy and share actions for it. The layout is
 * built once, at construction: an icon, three stacked text lines, a divider and two buttons inside
 * a right-to-left constraint layout. bind() then fills the texts, the icon and which lines are
 * visible, chosen by the entry's subtype. Each click handler reads selectedItem when the click
 * happens, so a callback receives whichever entry was bound last. bind() sets up card icons
 * through findCardLogo, which matches the first six digits of the card number against each bank's
 * bins.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import com.google.android.material.button.MaterialButton
import ir.mimelin.android.R
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import details.ListEntry
import app.information.InformationListResponse
import app.information.InformationListResponse.BillType
import app.information.InformationListResponse.DocumentType
import splitties.dimensions.dip
import splitties.resources.color
import splitties.views.bottomPadding
import splitties.views.dsl.constraintlayout.bottomOfParent
import splitties.views.dsl.constraintlayout.bottomToBottomOf
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.endToStartOf
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.startToEndOf
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.constraintlayout.topToTopOf
import splitties.views.dsl.core.add
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.view
import splitties.views.dsl.core.wrapContent
import splitties.views.dsl.material.MaterialComponentsStyles
import splitties.views.topPadding
import utils.colorOf
import utils.getString
import utils.hide
import utils.medium
import utils.regular
import utils.show

/**
 * Card-like row showing one saved information item (number, bill, passenger,
 * debit card, document or address) with copy and share actions.
 */
class InformationImp(
    val ctx: Context,
    val onItemClickListener: ((ListEntry) -> Unit)?,
    copyListener: ((ListEntry) -> Unit)?,
    shareListener: ((ListEntry) -> Unit)?
) : FrameLayout(ctx) {

    /**
     * bind() hides this icon at the start of every call. Only the number, bill and card branches
     * set an image and show it, so passenger, document and address rows have no icon.
     */
    private val logoView = imageView()
    /**
     * bind() never hides this line, so it stays visible for every entry type and shows at most one
     * ellipsized line.
     */
    private val primaryText = textView {
        setTextColor(color(R.color.label))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        typeface = ctx.regular()
        gravity = Gravity.RIGHT
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
    }
    private val secondaryText = textView {
        setTextColor(color(R.color.label))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        typeface = ctx.regular()
        gravity = Gravity.RIGHT
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 2
    }
    /**
     * This line is styled differently from the other two: it uses the tertiaryText color and the
     * medium typeface.
     */
    private val tertiaryText = textView {
        setTextColor(color(R.color.tertiaryText))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        typeface = ctx.medium()
        gravity = Gravity.RIGHT
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 2
    }
    /**
     * The icon tint and tint mode are cleared so the copy icon keeps its own colours. The share
     * button sets a tint instead. The background tint list uses bg while the button is enabled and
     * buttonDisabled while it is disabled.
     */
    private val copyButton = MaterialComponentsStyles(context).button.unelevatedWithIcon {
        includeFontPadding = false
        iconTintMode = null
        iconTint = null
        typeface = ResourcesCompat.getFont(context, R.font.shabnam_medium)
        textSize = 10f
        setText(R.string.copy_to_clipboard)
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        setTextColor(color(R.color.colorButton))
        iconPadding = dip(8)
        setRippleColorResource(R.color.buttonRipple)
        setIconResource(R.drawable.ic_copy_address_to_clipboard)
        cornerRadius = ctx.resources.getDimension(R.dimen.linkPlate).toInt()
        setHeight(ctx.resources.getDimension(R.dimen.linkPlate).toInt())
        backgroundTintList = ColorStateList(arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        ), intArrayOf(
                ContextCompat.getColor(context, R.color.bg),
                ContextCompat.getColor(context, R.color.buttonDisabled)
        ))
    }
    private val shareButton = MaterialComponentsStyles(context).button.unelevatedWithIcon {
        includeFontPadding = false
        setIconTintResource(R.color.colorButton)
        typeface = ResourcesCompat.getFont(context, R.font.shabnam_medium)
        textSize = 10f
        setText(R.string.share_short)
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        setTextColor(color(R.color.colorButton))
        iconPadding = dip(8)
        setRippleColorResource(R.color.buttonRipple)
        setIconResource(R.drawable.ic_share_blue)
        cornerRadius = ctx.resources.getDimension(R.dimen.linkPlate).toInt()
        setHeight(ctx.resources.getDimension(R.dimen.linkPlate).toInt())
        backgroundTintList = ColorStateList(arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        ), intArrayOf(
                ContextCompat.getColor(context, R.color.bg),
                ContextCompat.getColor(context, R.color.buttonDisabled)
        ))
        iconTint = ContextCompat.getColorStateList(context, R.color.colorButton)
    }
    /**
     * The divider is a vertical rule one pixel-independent unit wide. Its height comes entirely
     * from the constraints set when it is added.
     */
    private val divider = view<View> {
        setBackgroundColor(Color.parseColor("#DCE5EC"))
    }
    /**
     * The three text lines are stacked in a fixed order, and each one has a 6dp top margin.
     */
    private val textLayout = verticalLayout {
        add(primaryText, lParams(width = matchParent) { topMargin = dip(6) })
        add(secondaryText, lParams(width = matchParent) { topMargin = dip(6) })
        add(tertiaryText, lParams(width = matchParent) { topMargin = dip(6) })
    }
    /**
     * bind() sets this value. It is null until the first bind, and while it is null every click
     * handler does nothing.
     */
    var selectedItem: ListEntry? = null


    /**
     * Each click handler is registered once and looks up both the entry and the callback only when
     * clicked. A null callback or an unbound row is therefore a no-op.
     */
    init {
        setOnClickListener { selectedItem?.let { onItemClickListener?.invoke(it) } }
        shareButton.setOnClickListener { selectedItem?.let { shareListener?.invoke(it) } }
        copyButton.setOnClickListener { selectedItem?.let { copyListener?.invoke(it) } }
        constraintLayout {
            // Forcing right-to-left makes "start" mean the right edge. The icon then sits on the
            // right and the buttons on the left, whatever the device locale.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            background = GradientDrawable().apply {
                setCornerRadius(dip(12f))
                setColor(ctx.colorOf(R.color.bg))
            }
            topPadding = dip(12)
            bottomPadding = dip(12)

            // Constraining both top and bottom to the parent centres the 24dp icon vertically in
            // the row.
            add(logoView, lParams(dip(24), dip(24)) {
                topOfParent()
                bottomOfParent()
                startOfParent(dip(10))
            })
            // A width of 0 means the width follows the constraints. The text column fills the
            // space between the icon and the divider, which shrinks as the fixed-width buttons
            // take room.
            add(textLayout, lParams(0, wrapContent) {
                topOfParent()
                startToEndOf(logoView, dip(10))
                endToStartOf(divider, dip(16))
                bottomOfParent()
            })


            // A height of 0 together with the top and bottom ties stretches the divider from the
            // top of the text column to the bottom of the copy button. It sits 12dp before the
            // copy button.
            add(divider, lParams(dip(1), 0) {
                topToTopOf(textLayout)
                bottomToBottomOf(copyButton)
                endToStartOf(copyButton, dip(12))
            })
            // The share button is anchored 16dp from the end edge. The copy button is chained to
            // its start with an 8dp gap, so the buttons read share, then copy, from the left.
            add(shareButton, lParams(dip(58), dip(70)) {
                topOfParent()
                bottomOfParent()
                endOfParent(dip(16))
            })
            add(copyButton, lParams(dip(58), dip(70)) {
                topOfParent()
                bottomOfParent()
                endToStartOf(shareButton, dip(8))
            })

        }.also { addView(it, lParams(matchParent, wrapContent)) }
    }

    /** Returns the logo of the bank whose BIN matches the card's first six digits. */
    fun findCardLogo(cardNumber: String): Int {
        // The scan checks every bank's bins in order and returns the first match. For
        // "1234569999999999" it compares "123456" with each bin and falls back to the generic card
        // icon if none matches. The card number must have at least six characters, or substring
        // throws. Every bank must have a non-null bins list, or the !! throws.
        DebitCard.getBankList().forEach { bank ->
            bank.bins!!.forEach { bin ->
                if (bin == cardNumber.substring(0, 6))
                    return bank.logo
            }
        }
        return R.drawable.icon_other_card
    }

    fun bind(data: ListEntry) {
        // Hiding the icon and the lower two lines first clears whatever a recycled row showed
        // before. Each branch then shows only the views it fills.
        selectedItem = data
        logoView.hide()
        secondaryText.hide()
        tertiaryText.hide()
        when (data) {
            is ListEntry.NumberEntry -> {
                primaryText.text = data.item.number?.phone
                tertiaryText.text = data.item.number?.title
                // The operator icon appears only when provider is non-null. It is mapped through
                // getOperatorIconRes.
                data.item.number?.provider?.let {
                    logoView.setImageResource(InformationListResponse.getOperatorIconRes(it))
                    logoView.show()

                }

                tertiaryText.show()
            }

            is ListEntry.BillEntry -> {
                // The title, the second line, the third line and the icon all depend on the bill
                // type, so they are set only when the type is non-null.
                data.item.bill?.type?.let { type ->
                    primaryText.text = getString(InformationListResponse.getBillTitleRes(type))
                    // Mobile and landline bills show their phone number. Every other bill type
                    // shows its bill id through the bill_id string, with an empty id when billId
                    // is null.
                    if (type == BillType.MOBILE.type || type == BillType.LANDLINE.type) {
                        secondaryText.text = data.item.bill?.phoneNumber
                    } else {
                        secondaryText.text = ctx.getString(R.string.bill_id, data.item.bill?.billId
                                ?: "")
                    }
                    tertiaryText.text = data.item.bill?.title

                    logoView.setImageResource(InformationListResponse.getBillIconRes(type))
                    logoView.show()
                }
                secondaryText.show()
                tertiaryText.show()
            }

            is ListEntry.PassengerEntry -> {
                // The Fa name fields go on the first line and the En name fields on the second,
                // joined by a space. String.format writes the text "null" for any null part.
                primaryText.text = String.format("%s %s", data.item.passenger?.firstNameFa,
                        data.item.passenger?.lastNameFa)
                secondaryText.text = String.format("%s %s", data.item.passenger?.firstNameEn,
                        data.item.passenger?.lastNameEn)
                secondaryText.show()
            }

            is ListEntry.CardEntry -> {
                // Inside run, ownerName, cardNumber, expYear, expMonth and isOwnsTheCard all refer
                // to data.item.
                data.item.run {
                    primaryText.text = ownerName
                    logoView.setImageResource(findCardLogo(cardNumber))
                    secondaryText.text = cardNumber
                    // Empty expiry parts hide the date line here, and the isGone assignment below
                    // keeps it hidden for them.
                    if (expYear != null && expMonth != null) {
                        if (expYear.orEmpty().isNotEmpty() && expMonth.orEmpty().isNotEmpty()) {
                            // The expiry line reads as the date label, then the month, a slash and
                            // the year.
                            tertiaryText.text =
                                    String.format("%s %s / %s", ctx.getString(R.string.date), expMonth, expYear)
                        } else {
                            tertiaryText.hide()
                        }
                    }
                    logoView.show()
                    secondaryText.show()
                    // The expiry line is shown only for cards the user owns that have both
                    // expiry parts.
                    tertiaryText.isGone = !isOwnsTheCard || expYear.isNullOrEmpty() || expMonth.isNullOrEmpty()
                }

            }
            is ListEntry.CarEntry -> {
                // A null or unknown type matches none of the three checks and falls through to the
                // title-only branch.
                val type = data.item.car?.type
                // Each document type fills different fields. A vehicle shows VIN and barcode, a
                // licence shows only its number, and a ticket shows its barcode with the title
                // underneath. Any other type shows only its title.
                if (type == DocumentType.VEHICLE.type) {
                    primaryText.text = data.item.title
                    secondaryText.text = String.format("%s: %s ", "VIN",
                            data.item.car?.vinNumber)
                    tertiaryText.text = String.format("%s: %s", "بارکد",
                            data.item.car?.carCardNumber)
                    secondaryText.show()
                    tertiaryText.show()
                } else if (type == DocumentType.DRIVINGLICENCE.type) {
                    primaryText.text = data.item.title
                    secondaryText.text = String.format("%s: %s", "گواهینامه",
                            data.item.car?.licenseNumber)
                    secondaryText.show()
                } else if (type == DocumentType.TICKET.type) {
                    // For a ticket, the first line is a fixed string resource, and the item title
                    // moves down to the third line.
                    primaryText.text = ctx.getString(R.string.ticket)
                    secondaryText.text = String.format("%s: %s", "بارکد",
                            data.item.car?.carCardNumber)
                    tertiaryText.text = data.item.title
                    secondaryText.show()
                    tertiaryText.show()
                } else {
                    // Only the title is shown here. The second and third lines stay hidden from
                    // the reset at the top of bind().
                    primaryText.text = data.item.title
                }
            }
            is ListEntry.AddressEntry -> {
                // Province name, city name and street address are joined by spaces on one
                // ellipsized line. Any null part appears as the text "null". The title goes on the
                // third line, and no icon is shown.
                primaryText.text = String.format("%s %s %s",
                        data.item.address?.province?.nameFa,
                        data.item.address?.city?.nameFa,
                        data.item.address?.address)
                tertiaryText.text = data.item.address?.title
                tertiaryText.show()
            }
        }
    }

}
