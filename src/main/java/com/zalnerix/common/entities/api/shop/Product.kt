package com.zalnerix.common.entities.api.shop

/** A product of the centre's shop as the server sends it; [urlWeb]: where the centre's web shop sells it. */
data class Product(
    val id: Int,
    val name: String?,
    val price: Double,
    val description: String?,
    val urlWeb: String? = null
)
