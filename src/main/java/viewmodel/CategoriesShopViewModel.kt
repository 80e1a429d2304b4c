package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import settings.SettingsRepository
import shop.ShopRepository

/** The categories screen: the centre's settings, the shop and the selected category ([storeData]). */
class CategoriesShopViewModel(
    val centerSettings: SettingsRepository,
    val shopService: ShopRepository
) : ViewModel() {

    val storeData = MutableLiveData<Any?>()

    fun selectCategory(id: Int?) {
        storeData.value = id
    }
}
