package shop

/** What the cart badge shows: the number of items in the cart. */
data class ShopCartState(val count: Int = 0)
