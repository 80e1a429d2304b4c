/*
 * Retrofit calls to the shop's server. Each takes its whole address through @Url and returns a
 * Deferred that a coroutine awaits for the parsed body.
 */
package api

import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ShopService {
	@GET
	fun getCategories(@Url url: String): Deferred<ShopCategoriesDto>

	@GET
	fun getHighlights(@Url url: String): Deferred<ShopHighlightsProducts>

	@GET
	fun getRecommended(@Url url: String): Deferred<ProductsRecomended>

	@GET
	fun getProduct(@Url url: String): Deferred<Product>

	/**
	 * offset and limit page the results. A null category leaves that query parameter out of the
	 * request.
	 */
	@GET
	fun searchProducts(
		@Url url: String,
		@Query("offset") offset: Int,
		@Query("limit") limit: Int,
		@Query("sort") sort: String,
		@Query("category") category: String?
	): Deferred<List<Product>>
}
