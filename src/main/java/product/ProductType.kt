package product

/** The kind of product page a showcase belongs to (minimal: the kind the banners ask about). */
enum class ProductType {
    BRAND
}
