// Stand-in for Splitties' splitties-views-dsl-recyclerview (not served by any registry here): a
// RecyclerView factory. The list is inflated from this module's layout recyclerview_with_scrollbars
// (res/layout), so it shows a vertical scroll bar.
package splitties.views.dsl.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import splitties.views.dsl.core.Ui

fun Context.recyclerView(id: Int = View.NO_ID, initView: RecyclerView.() -> Unit = {}): RecyclerView =
    (LayoutInflater.from(this).inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView)
        .also { it.id = id }.apply(initView)
fun View.recyclerView(id: Int = View.NO_ID, initView: RecyclerView.() -> Unit = {}) = context.recyclerView(id, initView)
fun Ui.recyclerView(id: Int = View.NO_ID, initView: RecyclerView.() -> Unit = {}) = ctx.recyclerView(id, initView)
