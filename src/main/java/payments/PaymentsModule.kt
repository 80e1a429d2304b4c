package payments

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import shop.ShopRepository
import shop.ShopViewModel
import shopproduct.ShopProductViewModel
import viewmodel.CategoriesShopViewModel

/**
 * The payments area's Koin module, started by App; it holds what its classes in the build need:
 * the shop's repository and view models (app.shop.di.shopModule holds only its given definitions).
 */
val paymentsModule = module {
    single { ShopRepository(androidContext(), get()) }
    viewModel { ShopViewModel(get(), get()) }
    viewModel { CategoriesShopViewModel(get(), get()) }
    viewModel { ShopProductViewModel(get(), get()) }
}
