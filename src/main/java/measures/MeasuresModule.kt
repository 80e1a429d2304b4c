package measures

import org.koin.dsl.module

/** The measures area's Koin module, started by App; it holds what its classes in the build need. */
val measuresModule = module {
}
