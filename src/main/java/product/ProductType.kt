/*
 * Two product kinds, each carrying a fixed lowercase string value.
 */
package product

/** The kind of products a showcase lists. */
enum class ProductType(val value: String) {
    SHOP("shop"),
    BRAND("brand")
}
