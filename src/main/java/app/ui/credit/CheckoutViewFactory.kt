/*
 * Builds a CheckoutViewImpl on this Context, exposed only through the CheckoutView interface.
 */
package app.ui.credit

import android.content.Context

fun Context.createPaymentView(): CheckoutView = CheckoutViewImpl(this)
