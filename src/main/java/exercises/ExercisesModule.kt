package exercises

import org.koin.dsl.module

/** The exercises area's Koin module, started by App; it holds what its classes in the build need. */
val exercisesModule = module {
}
