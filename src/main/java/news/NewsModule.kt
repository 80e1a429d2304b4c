package news

import org.koin.dsl.module

/** The news area's Koin module, started by App; it holds what its classes in the build need. */
val newsModule = module {
}
