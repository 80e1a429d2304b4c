package service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnerix.common.entities.api.shop.Product
import shop.ShopRepository
import sorting.SortOrder

/**
 * The products of [category] (null for every category) in [sort] order from [url], page by page;
 * a page's key is the offset of its first product.
 */
class ProductsPagingSource(
    private val url: String,
    private val shopService: ShopRepository,
    private val sort: SortOrder,
    private val category: List<Int>?,
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val offset = params.key ?: 0
        return try {
            val products = shopService.searchProducts(url, offset, params.loadSize, sort, category)
            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (products.size < params.loadSize) null else offset + products.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? = null
}
