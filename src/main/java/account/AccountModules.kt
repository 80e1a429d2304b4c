package account

import app.login.LoginRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The account area's Koin modules, started by App; each holds what its classes in the build need. */
val loginModule = module {
    single { LoginRepository(androidContext(), get(), get()) }
}

val passwordModule = module {
}

val registerModule = module {
}
