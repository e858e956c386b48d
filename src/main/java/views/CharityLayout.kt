/*
 * Builds the charity list screen in code: a RecyclerView inside a SwipeRefreshLayout, with a
 * centred empty-state text stacked over it in a FrameLayout. Callers attach root, drive
 * swipeRefresh themselves, and switch between list and text with setPlaceholder.
 */
package views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.mimelin.android.R
import utils.FontProvider

/** The recurring-charity list under pull to refresh, with a text shown in its place when it is empty. */
class CharityLayout(context: Context) {
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val placeholder = TextView(context).apply {
        setText(R.string.no_recurrent_charity)
        gravity = Gravity.CENTER
        typeface = FontProvider.regular(context)
        // Starts hidden, so the list shows until setPlaceholder(true) is called.
        visibility = View.GONE
    }
    val swipeRefresh = SwipeRefreshLayout(context).apply { addView(list) }
    val root = FrameLayout(context).apply {
        addView(swipeRefresh)
        // Added after swipeRefresh so it is drawn above it; it takes the full width and its own
        // height, and is centred.
        addView(placeholder, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        list.adapter = adapter
    }

    fun setPlaceholder(show: Boolean) {
        placeholder.visibility = if (show) View.VISIBLE else View.GONE
        list.visibility = if (show) View.GONE else View.VISIBLE
    }
}

fun createCharityLayout(context: Context) = CharityLayout(context)

