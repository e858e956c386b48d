package ir.mimelin.android.ui.shop.cart.address.self

import ir.mimelin.android.ui.base.view.BaseActivity

/**
 * Adding or editing a saved address. My information opens it with no extras to add one, or with
 * "status" = "edit" and "id"; the screens it hosts are not among these sources.
 */
class AddressActivity : BaseActivity()
