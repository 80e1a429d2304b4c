package access

import org.koin.dsl.module

/** The access area's Koin module, started by App; it holds what its classes in the build need. */
val accessModule = module {
}
