package chat

import org.koin.dsl.module

/** The chat area's Koin module, started by App; it holds what its classes in the build need. */
val chatModule = module {
}
