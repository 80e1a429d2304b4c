package shopdata

import com.zalnerix.common.entities.api.shop.Product

/** A product's page: the product and the products shown under it (the member's recommended ones). */
data class ShopProductData(
    val product: Product,
    val items: List<Product>
)
