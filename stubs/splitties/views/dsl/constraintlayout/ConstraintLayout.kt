// Stand-in for Splitties' splitties-views-dsl-constraintlayout (not served by any registry here):
// a ConstraintLayout factory, its layout params and their constraints. A margin left out keeps the
// one the params hold.
package splitties.views.dsl.constraintlayout

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId

/**
 * Unlike Splitties' factories, which also take a theme resource to wrap the context in, these take
 * none, so the layout always uses the receiver's context as it is.
 */
inline fun Context.constraintLayout(id: Int = View.NO_ID, initView: ConstraintLayout.() -> Unit = {}) =
    view(::ConstraintLayout, id, initView)
inline fun View.constraintLayout(id: Int = View.NO_ID, initView: ConstraintLayout.() -> Unit = {}) =
    context.constraintLayout(id, initView)
inline fun Ui.constraintLayout(id: Int = View.NO_ID, initView: ConstraintLayout.() -> Unit = {}) =
    ctx.constraintLayout(id, initView)

/** A width or height of 0: the size is set by the constraints. */
val ConstraintLayout.matchConstraints: Int get() = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

inline fun ConstraintLayout.lParams(
    width: Int = ConstraintLayout.LayoutParams.WRAP_CONTENT,
    height: Int = ConstraintLayout.LayoutParams.WRAP_CONTENT,
    initParams: ConstraintLayout.LayoutParams.() -> Unit = {}
) = ConstraintLayout.LayoutParams(width, height).apply(initParams).apply { validate() }

fun ConstraintLayout.LayoutParams.topOfParent(margin: Int = topMargin) {
    topToTop = PARENT_ID
    topMargin = margin
}

fun ConstraintLayout.LayoutParams.bottomOfParent(margin: Int = bottomMargin) {
    bottomToBottom = PARENT_ID
    bottomMargin = margin
}

fun ConstraintLayout.LayoutParams.startOfParent(margin: Int = marginStart) {
    startToStart = PARENT_ID
    marginStart = margin
}

fun ConstraintLayout.LayoutParams.endOfParent(margin: Int = marginEnd) {
    endToEnd = PARENT_ID
    marginEnd = margin
}

fun ConstraintLayout.LayoutParams.topToTopOf(view: View, margin: Int = topMargin) {
    topToTop = view.existingOrNewId
    topMargin = margin
}

fun ConstraintLayout.LayoutParams.topToBottomOf(view: View, margin: Int = topMargin) {
    topToBottom = view.existingOrNewId
    topMargin = margin
}

fun ConstraintLayout.LayoutParams.bottomToBottomOf(view: View, margin: Int = bottomMargin) {
    bottomToBottom = view.existingOrNewId
    bottomMargin = margin
}

fun ConstraintLayout.LayoutParams.bottomToTopOf(view: View, margin: Int = bottomMargin) {
    bottomToTop = view.existingOrNewId
    bottomMargin = margin
}

fun ConstraintLayout.LayoutParams.startToEndOf(view: View, margin: Int = marginStart) {
    startToEnd = view.existingOrNewId
    marginStart = margin
}

fun ConstraintLayout.LayoutParams.endToStartOf(view: View, margin: Int = marginEnd) {
    endToStart = view.existingOrNewId
    marginEnd = margin
}
