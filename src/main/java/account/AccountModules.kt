package account

import org.koin.dsl.module

/** The account area's Koin modules, started by App; each holds what its classes in the build need. */
val loginModule = module {
}

val passwordModule = module {
}

val registerModule = module {
}
