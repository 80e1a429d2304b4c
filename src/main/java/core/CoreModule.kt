package core

import config.AgeBounds
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import preferences.PushPreferences
import theme.AppTheme

/** The app-wide stores: the push preferences, the centre's configuration and its colours. */
val coreModule = module {
    single { PushPreferences(androidContext()) }
    single { AgeBounds(androidContext()) }
    single { AppTheme(androidContext()) }
}
