package com.zalnerix.common.entities.api.shop

/** The products the shop recommends to the member; null when the server sends none. */
data class ProductsRecomended(
    val productsRecommended: ArrayList<Product>?
)
