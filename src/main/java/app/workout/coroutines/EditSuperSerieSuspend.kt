package app.workout.coroutines

import superserie.SuperSerieEditData
import com.zalnerix.workout.viewmodels.BookingWorkoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookingWorkoutViewModel.editSuperSerieSuspend(data: SuperSerieEditData, superSerieIndex: Int) {
    // The edit runs off the main thread. workoutItems is replaced only when the edit returns, then
    // saveChanges stores that list.
    val newWorkoutList = withContext(Dispatchers.IO) {
        workoutManager.editSuperSerie(
            superSerieIndex = superSerieIndex,
            name = data.name,
            first = data.first,
            second = data.second,
            workoutItems = workoutItems
        )
    }
    workoutItems = newWorkoutList
    saveChanges()
}
