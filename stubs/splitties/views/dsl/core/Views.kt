// Stand-in for Splitties' splitties-views-dsl core (not served by any registry here): view factories.
// Each factory builds the view with the receiver's context, sets the id and runs the block; it adds
// the view to no parent.
package splitties.views.dsl.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Splitties' view factories also take a theme argument that wraps the context before the view is
 * made; these take none, so every view made here gets the receiver's context and its theme
 * unchanged.
 */
inline fun <V : View> Context.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    createView(this).also { it.id = id }.apply(initView)

inline fun <V : View> Ui.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    ctx.view(createView, id, initView)

/** A view of type V made through its (Context) constructor. */
inline fun <reified V : View> View.view(id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    context.view({ V::class.java.getConstructor(Context::class.java).newInstance(it) }, id, initView)

inline fun Context.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}) = view(::TextView, id, initView)
inline fun View.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}) = context.textView(id, initView)
inline fun Ui.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}) = ctx.textView(id, initView)

inline fun Context.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}) = view(::ImageView, id, initView)
inline fun View.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}) = context.imageView(id, initView)

inline fun Context.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}) = view(::FrameLayout, id, initView)
inline fun View.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}) = context.frameLayout(id, initView)

inline fun Context.linearLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}) = view(::LinearLayout, id, initView)

inline fun Context.verticalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}) =
    linearLayout(id) { orientation = LinearLayout.VERTICAL; initView() }
inline fun View.verticalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}) = context.verticalLayout(id, initView)
inline fun Ui.verticalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}) = ctx.verticalLayout(id, initView)

/** Adds the view with these layout params and returns it. */
fun <V : View> ViewGroup.add(view: V, lp: ViewGroup.LayoutParams): V = view.also { addView(it, lp) }
