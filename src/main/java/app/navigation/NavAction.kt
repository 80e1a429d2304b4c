/*
 * Sealed set of navigation requests that the shop screen sends up to the nav host; the objects
 * carry no data, while OpenProduct and OpenCategories carry the values forwarded as Intent extras.
 */
package app.navigation

import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

sealed class NavAction {
    object OpenQr : NavAction()
    object OpenSettings : NavAction()
    object OpenWallet : NavAction()
    class OpenProduct(val idProduct: Int) : NavAction()
    class OpenCategories(
        val categorySelected: ShopCategoryItemDto?,
        val categories: ShopCategoriesDto?
    ) : NavAction()
}
