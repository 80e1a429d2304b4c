package listeners

import categories.ShopCategoriesListener
import com.zalnerix.common.entities.api.shop.Product

/** Passes a click on a product of the categories list to [listener]. */
class CategoriesClickListener(private val listener: ShopCategoriesListener) {
    fun onProductClick(product: Product) = listener.onProductSelected(product)
}
