package shopproduct

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.AppLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import settings.SettingsRepository
import shop.ShopRepository
import shopdata.ShopProductData

/** A product's page ([product], null when the product could not be had). */
class ShopProductViewModel(
    val settingsRepository: SettingsRepository,
    private val shopRepository: ShopRepository
) : ViewModel() {

    val product = AppLiveData<ShopProductData?>()

    /** Where the centre's web shop sells the product, once asked for; null when it sells it nowhere. */
    val buyUrl = AppLiveData<String?>()

    fun requestBuyUrl() {
        buyUrl.value = product.value?.product?.urlWeb
    }

    /** The product with its recommended products under it, but for itself. */
    fun load(idProduct: Int) {
        viewModelScope.launch {
            product.value = try {
                val recommended = runCatching { shopRepository.getRecommended().productsRecommended.orEmpty() }.getOrDefault(emptyList())
                ShopProductData(shopRepository.getProduct(idProduct), recommended.filter { it.id != idProduct })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
        }
    }
}
