package profile

import org.koin.dsl.module

/** The profile area's Koin module, started by App; it holds what its classes in the build need. */
val profileModule = module {
}
