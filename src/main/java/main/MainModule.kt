package main

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import push.PushRepository
import push.PushViewModel

/**
 * What MainActivity and the push service need: the view model that takes a tapped push and the
 * repository that sends the push token.
 */
val mainModule = module {
    viewModel { PushViewModel(get()) }
    single { PushRepository(androidContext(), get(), get()) }
}
