package calendar

import org.koin.dsl.module

/** The calendar area's Koin module, started by App; it holds what its classes in the build need. */
val calendarModule = module {
}
