package messages

import app.viewmodels.NotificationsViewModel
import notifications.NotificationsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The messages area's Koin module: the member's notification history and unread chat messages. */
val messagesModule = module {
    single { NotificationsRepository(androidContext(), get()) }
    viewModel { NotificationsViewModel(get(), get(), get()) }
}
