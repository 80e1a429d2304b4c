package booking

import org.koin.dsl.module

/** The booking area's Koin module, started by App; it holds what its classes in the build need. */
val bookingModule = module {
}
