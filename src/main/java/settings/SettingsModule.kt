package settings

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The settings area's Koin module, started by App; it holds what its classes in the build need. */
val settingsModule = module {
    single { SettingsRepository(androidContext(), get(), get()) }
}
