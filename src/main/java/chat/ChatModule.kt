package chat

import api.ChatService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/** The chat area's Koin module, started by App; it holds what its classes in the build need. */
val chatModule = module {
    single { get<Retrofit>().create(ChatService::class.java) }
    single { ChatRepository(androidContext(), get()) }
    viewModel { MyChatViewModel(get()) }
    viewModel { ProfessionalForNewChatViewModel(get()) }
    viewModel { ConversationViewModel(androidContext(), get()) }
}
