// Stand-in for Anko's anko-constraint-layout (not served by any registry here): a ConstraintLayout factory.
package org.jetbrains.anko.constraint.layout

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout made with this context, added to no parent. */
inline fun Context.constraintLayout(init: ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    ConstraintLayout(this).apply(init)
