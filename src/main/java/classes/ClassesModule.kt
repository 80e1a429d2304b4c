package classes

import org.koin.dsl.module

/** The classes area's Koin module, started by App; it holds what its classes in the build need. */
val classesModule = module {
}
