package sorting

/** The order of the products in the categories screen. */
enum class SortOrder {
    PRICE_ASCENDING,
    ALPHABETICAL
}
