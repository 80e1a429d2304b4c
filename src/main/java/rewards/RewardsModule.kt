/*
 * Koin definitions for rewards, polls and questionnaires. Retrofit builds each API interface once
 * as a singleton; the data source and repositories are singletons built on those APIs and the
 * Android context; view models are created through Koin's viewModel DSL. Every get() is resolved
 * by type, so Retrofit, Gson and the settings repository must also be registered in the running
 * Koin graph.
 */
package rewards

import api.LoyaltyApi
import api.PollService
import api.QuestionnaireService
import app.loyalty.data.LoyaltyDataSource
import app.rewards2.HistoryRewardViewModel
import app.rewards2.ReferralsViewModel
import app.rewards2.RewardRedeemViewModel
import app.rewards2.RewardsHomeViewModel
import app.rewards2.RewardsTutorialViewModel
import app.rewards2.ShowRewardDetailsViewModel
import app.rewards2.UserDataUseCases
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import polls.PollRepository
import questionnaire.QuestionnaireRepository
import questionnaire.QuestionnaireViewModel
import rewardsdata.RewardsRepository

/** The rewards area's Koin module, started by App; it holds what its classes in the build need (rewards, polls and questionnaires). */
val rewardsModule = module {
    // single keeps this one Retrofit-built implementation for the app's lifetime, so every user of
    // LoyaltyApi shares it.
    single { get<Retrofit>().create(LoyaltyApi::class.java) }
    single { LoyaltyDataSource(androidContext(), get(), get()) }
    // The three get() calls are resolved in constructor order: the loyalty data source, the
    // settings repository and Gson.
    single { RewardsRepository(androidContext(), get(), get(), get()) }
    // factory creates a new UserDataUseCases for each injection instead of sharing one.
    factory { UserDataUseCases(get()) }
    viewModel { RewardsHomeViewModel(get(), get(), get()) }
    viewModel { RewardRedeemViewModel(get(), get()) }
    viewModel { ShowRewardDetailsViewModel(get(), get(), get()) }
    viewModel { ReferralsViewModel(get(), get()) }
    viewModel { HistoryRewardViewModel(get(), get()) }
    viewModel { RewardsTutorialViewModel(get(), get()) }
    single { get<Retrofit>().create(PollService::class.java) }
    single { PollRepository(androidContext(), get()) }
    single { get<Retrofit>().create(QuestionnaireService::class.java) }
    single { QuestionnaireRepository(androidContext(), get()) }
    viewModel { QuestionnaireViewModel(get(), get()) }
    // The class is written with its full package because it is not imported here.
    viewModel { app.rewards3.RewardsViewModel(get()) }
}
