package home

import app.diary.viewmodel.DiaryViewModel
import app.diary.viewmodel.MainDiaryViewModel
import app.diary.viewmodel.TabDiaryViewModel
import facerecognition.FaceRecognitionRepository
import repository.AdsRepository
import retrofit2.Retrofit
import homescreen.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.DiaryRepository

/** The home area's Koin module, started by App; it holds what its classes in the build need. */
val homeModule = module {
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get()) }
    single { DiaryRepository(androidContext(), get()) }
    viewModel { DiaryViewModel(get(), get()) }
    viewModel { MainDiaryViewModel(get(), get(), get(), get()) }
    single { AdsRepository(androidContext(), get<Retrofit>().create(AdsRepository.AdsService::class.java)) }
    single { FaceRecognitionRepository(androidContext()) }
    viewModel { TabDiaryViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
