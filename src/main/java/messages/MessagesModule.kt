package messages

import org.koin.dsl.module

/** The messages area's Koin module, started by App; it holds what its classes in the build need. */
val messagesModule = module {
}
