package workoutdata

import android.content.Context
import api.WorkoutService
import retrofit2.Retrofit
import storage.LocalDataStore

/** The workout data of the centre's server and of the device, as Koin builds it. */
class WorkoutDataRepository(
    val context: Context,
    val apiClientProvider: Retrofit,
    val apiService: WorkoutService,
    val localDataStore: LocalDataStore
)
