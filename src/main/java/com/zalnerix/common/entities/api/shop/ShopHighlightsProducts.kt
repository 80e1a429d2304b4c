package com.zalnerix.common.entities.api.shop

/** The shop's highlighted products. */
data class ShopHighlightsProducts(
    val highlights: List<Product>
)
