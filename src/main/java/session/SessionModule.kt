package session

import org.koin.dsl.module

/** The session area's Koin module, started by App; it holds what its classes in the build need. */
val sessionModule = module {
}
