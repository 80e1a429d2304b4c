package database

import org.koin.dsl.module

/** The database area's Koin module, started by App; it holds what its classes in the build need. */
val databaseModule = module {
}
