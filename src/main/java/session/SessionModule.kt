package session

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The session area's Koin module, started by App: the logged-in member's session. */
val sessionModule = module {
    single { SessionStore(androidContext(), get()) }
}
