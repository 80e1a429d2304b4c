package training

import org.koin.dsl.module

/** The training area's Koin modules, started by App; each holds what its classes in the build need. */
val trainingModule = module {
}

val trainingApiModule = module {
}

val trainingRepositoryModule = module {
}

val trainingDataSourceModule = module {
}

val trainingUseCaseModule = module {
}

val trainingMapperModule = module {
}

val trainingViewModelModule = module {
}

val trainingCacheModule = module {
}

val trainingServiceModule = module {
}
