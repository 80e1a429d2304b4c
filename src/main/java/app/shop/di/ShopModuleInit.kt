package app.shop.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

/** Registers the context service factory and the view model */
internal val shopModuleInit: ModuleDeclaration = {
    factory(definition = contextServiceFactory)
    viewModel(definition = shopViewModelFactory)
}
