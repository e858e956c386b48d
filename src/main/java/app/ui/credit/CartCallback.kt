/*
 * MVP view that is handed the Cart through onCartReady.
 */
package app.ui.credit

import mvp.MvpView
import ir.mimelin.android.data.model.api.shop.Cart

interface CartCallback: MvpView {
    fun onCartReady(data: Cart)
}
