/*
 * Registers the settings area with Koin: the two repositories as one shared instance each, and six
 * view models created per view model owner, every get() filled by type from the definitions Koin
 * holds.
 */
package settings

import app.faceid.FaceIdViewModel
import faceviewmodel.FaceRecognitionViewModel
import language.ChangeLanguageViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.AccountSettingsRepository
import viewmodels.DataAccessViewModel
import viewmodels.DataDownloadViewModel
import viewmodels.DeleteAccountViewModel

/** The settings area's Koin module, started by App; it holds what its classes in the build need. */
val settingsModule = module {
    // Takes the app context, then two objects that Koin resolves by the constructor's parameter
    // types.
    single { SettingsRepository(androidContext(), get(), get()) }
    single { AccountSettingsRepository(androidContext(), get()) }
    viewModel { DataAccessViewModel(get(), get(), get()) }
    viewModel { DataDownloadViewModel(get(), get()) }
    viewModel { DeleteAccountViewModel(get(), get()) }
    viewModel { ChangeLanguageViewModel(get(), get()) }
    viewModel { FaceRecognitionViewModel(get()) }
    viewModel { FaceIdViewModel(get(), get()) }
}
