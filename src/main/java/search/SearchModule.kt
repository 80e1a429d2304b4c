package search

import org.koin.dsl.module

/** The search area's Koin module, started by App; it holds what its classes in the build need. */
val searchModule = module {
}
