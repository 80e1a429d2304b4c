package rewards

import org.koin.dsl.module

/** The rewards area's Koin module, started by App; it holds what its classes in the build need. */
val rewardsModule = module {
}
