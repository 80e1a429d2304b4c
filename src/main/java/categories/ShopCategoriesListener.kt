package categories

import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/** What the categories screen does with its list's events. */
interface ShopCategoriesListener {
    fun onQueryChanged(query: String)
    fun onRefresh()
    fun onRetry()
    fun onCategorySelected(category: ShopCategoryItemDto)
    fun onProductSelected(product: Product)
}
