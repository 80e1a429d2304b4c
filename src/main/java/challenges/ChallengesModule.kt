package challenges

import org.koin.dsl.module

/** The challenges area's Koin module, started by App; it holds what its classes in the build need. */
val challengesModule = module {
}
