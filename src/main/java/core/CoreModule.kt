package core

import config.AgeBounds
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import preferences.PushPreferences

/** The app-wide stores: the push preferences and the centre's configuration. */
val coreModule = module {
    single { PushPreferences(androidContext()) }
    single { AgeBounds(androidContext()) }
}
