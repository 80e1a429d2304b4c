package network

import org.koin.dsl.module

/** The network area's Koin module, started by App; it holds what its classes in the build need. */
val networkModule = module {
}
