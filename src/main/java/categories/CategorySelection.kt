package categories

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import sorting.SortOrder

/**
 * What the categories screen lists: the selected category and the search, with the sort, the
 * filters (keyed by category id) and the extra choice, all unset at first.
 */
class CategorySelection(
    var category: ShopCategoryItemDto?,
    var searchPair: Pair<ModeShopAdapterTypeEnum, String?>,
) {
    var sortOrder: SortOrder? = null
    var filters: Map<Int, String>? = null
    var extra: Any? = null
}
