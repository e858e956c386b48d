/*
 * Builds the tab in code: a vertical content column inside a ScrollView, which is the refresh
 * layout's only child. While init runs, each count row registers its value TextView in counts
 * under a string key, and assigning values later writes the text of every registered key.
 * Assigning adapterValue throws away the invitee rows and builds new ones. The views that callers
 * wire up are public fields.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.mimelin.android.R
import user.LatestInviteesResponse
import utils.DimensUtils

/**
 * The invitees tab (InviteesFragment): the invitation counts, the invite buttons, the banner and
 * the card of latest invitees, inside a pull-to-refresh layout.
 */
class FragmentInviteFriendsTab(context: Context) : SwipeRefreshLayout(context) {

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Filled by countRow during init, with exactly the four keys passed there.
     */
    private val counts = HashMap<String, TextView>()
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Created in property initialisers, which run before init, so init can already add them.
     */
    val btnInvite: View = button(R.string.facility_tell_friend)
    val friendsNumberRow: View
    val registeredNumberRow: View
    val ivBanner = ImageView(context).apply {
        adjustViewBounds = true
        visibility = View.GONE
    }
    val cvThird: View
    val btnShowAll: View = button(R.string.show_all)
    val btnMyInvitees: View = button(R.string.invitation_letter)

    /** The counts by key: totalInviteeValue, newInvitee, invitedFriends, registeredFriends. */
    var values: Map<String, String> = emptyMap()
        set(value) {
            field = value
            // Only registered keys are written: values of {"newInvitee" to "3"} shows 3 in that
            // row and empties the other three; map keys with no row are ignored.
            counts.forEach { (key, view) -> view.text = value[key].orEmpty() }
        }

    /** The latest invitees, one row each. */
    var adapterValue: List<LatestInviteesResponse.Invitee> = emptyList()
        set(value) {
            field = value
            // Removes the old rows first, so assigning the same list twice does not duplicate
            // them.
            rows.removeAllViews()
            value.forEachIndexed { index, invitee ->
                rows.addView(MyInviteesPersonRow(context).apply {
                    // The third argument is true for every row but the last: three invitees give
                    // true, true, false; a null phone number or name becomes "".
                    setData(invitee.phoneNumber.orEmpty(), invitee.name.orEmpty(), index < value.size - 1)
                })
            }
        }

    init {
        content.addView(countRow(R.string.total_invitees, "totalInviteeValue"))
        content.addView(countRow(R.string.new_invitees, "newInvitee"))
        content.addView(btnInvite)
        // also keeps a reference to the row while adding it in its place in the column.
        friendsNumberRow = countRow(R.string.invited_friends, "invitedFriends").also { content.addView(it) }
        registeredNumberRow = countRow(R.string.registered_friends, "registeredFriends").also { content.addView(it) }
        content.addView(ivBanner)
        cvThird = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.my_invitees) })
            addView(rows)
            addView(btnShowAll)
        }
        content.addView(cvThird)
        content.addView(btnMyInvitees)
        // The refresh layout gets one child, so the whole column scrolls inside it.
        addView(ScrollView(context).apply { addView(content) })
    }

    private fun button(@StringRes text: Int) = Button(context).apply { setText(text) }

    /** A label and its count, the count filled from values under key. */
    private fun countRow(@StringRes label: Int, key: String) = LinearLayout(context).apply {
        val padding = DimensUtils.dpToPx(16)
        // Vertical padding is half the horizontal: 16 dp across, 8 dp above and below.
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(TextView(context).apply { setText(label) }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The value view is registered under key, and values fills it.
        addView(TextView(context).also { counts[key] = it })
    }
}
