package main

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import push.PushViewModel

/** What MainActivity needs: the view model that takes a tapped push. */
val mainModule = module {
    viewModel { PushViewModel(get()) }
}
