package shop

import android.content.Context
import api.ShopService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import sorting.SortOrder

/**
 * The centre's shop from its server: categories, highlights, the member's recommended products,
 * a product and the products of some categories.
 */
class ShopRepository(
    val context: Context,
    private val service: ShopService
) {

    private fun url(endpoint: String) = context.getString(R.string.url_base_tg_center) + endpoint

    suspend fun getCategories(): ShopCategoriesDto =
        service.getCategories(url(context.getString(R.string.endpoint_shop_categories))).await()

    suspend fun getHighlights(): ShopHighlightsProducts =
        service.getHighlights(url(context.getString(R.string.endpoint_shop_highlights))).await()

    suspend fun getRecommended(): ProductsRecomended =
        service.getRecommended(url(context.getString(R.string.endpoint_shop_recommended))).await()

    suspend fun getProduct(idProduct: Int): Product =
        service.getProduct(url(context.getString(R.string.endpoint_shop_product, idProduct))).await()

    /** [limit] products from [offset] of [category] (every category when null) in [sort] order. */
    suspend fun searchProducts(url: String, offset: Int, limit: Int, sort: SortOrder, category: List<Int>?): List<Product> =
        service.searchProducts(url, offset, limit, sort.name, category?.joinToString(",")).await()
}
