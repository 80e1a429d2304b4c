package app.shop.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import app.navigation.NavAction

/** Builds the LazyColumn item content for the categories section */
internal fun categoriesItem(
    categories: List<ShopCategoryItemDto>,
    onActionInTab: (NavAction) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    CategoriesSection(categories, onActionInTab)
}
