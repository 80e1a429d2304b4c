/*
 * Keeps three StateFlows that the shop screen collects, each written only by its own load call
 * through the repository. The public flows are read-only views of private mutable ones, so only
 * this class sets their values.
 */
package shop

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.SettingsRepository

/**
 * The shop tab's data: the categories (null until the first answer), the highlights and the
 * recommended products. A failed load keeps what was there.
 */
class ShopViewModel(
    val settingsRepository: SettingsRepository,
    private val shopRepository: ShopRepository
) : ViewModel() {

    private val _categories = MutableStateFlow<List<ShopCategoryItemDto>?>(null)
    val categories: StateFlow<List<ShopCategoryItemDto>?> = _categories

    private val _highlights = MutableStateFlow<ShopHighlightsProducts?>(null)
    val highlights: StateFlow<ShopHighlightsProducts?> = _highlights

    private val _recommended = MutableStateFlow<ProductsRecomended?>(null)
    val recommended: StateFlow<ProductsRecomended?> = _recommended

    fun loadCategories() = load { _categories.value = shopRepository.getCategories().categories }

    fun loadHighlights() = load { _highlights.value = shopRepository.getHighlights() }

    fun loadRecommended() = load { _recommended.value = shopRepository.getRecommended() }

    /**
     * Every call starts its own coroutine in viewModelScope, so loads end when the view model is
     * cleared. Calls may overlap, and the last one to finish sets the value. An exception inside
     * block is passed to Analytics.logException.
     */
    private fun load(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }
}
