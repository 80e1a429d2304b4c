package payments

import org.koin.dsl.module

/** The payments area's Koin module, started by App; it holds what its classes in the build need. */
val paymentsModule = module {
}
