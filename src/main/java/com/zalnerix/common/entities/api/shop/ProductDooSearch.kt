package com.zalnerix.common.entities.api.shop

/** A product as the shop's search sends it. */
data class ProductDooSearch(
    val id: Int,
    val name: String?,
    val price: Double,
    val description: String?,
    val urlWeb: String? = null
)

fun ProductDooSearch.mapToProduct(): Product = Product(id, name, price, description, urlWeb)
