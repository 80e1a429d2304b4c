package activities

import org.koin.dsl.module

/** The activities area's Koin module, started by App; it holds what its classes in the build need. */
val activitiesModule = module {
}
