package nutrition

import org.koin.dsl.module

/** The nutrition area's Koin module, started by App; it holds what its classes in the build need. */
val nutritionModule = module {
}
