package addreplace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import repository.TrainingRepository

/**
 * One of the centre's classes put into a session of the member's routine, added with its series
 * and observation or in place of an exercise; [replaceResult] tells whether the server kept it
 * (null when there was nothing to put it in place of).
 */
class AddOrReplaceSportViewModel(private val repository: TrainingRepository) : ViewModel() {

    @JvmField
    val replaceResult = MutableLiveData<Boolean?>()

    suspend fun updateSerie(activity: Activity, basicData: AddOrReplaceBasicData, braroVia: BraroVia, comment: String) {
        replaceResult.value = runCatching {
            val exercise = repository.addActivity(basicData.idWorkoutHeader, basicData.idPartWorkout, activity.id)
            repository.saveSerie(exercise.idWorkoutHeader, exercise.idExerciseDetail, braroVia)
            repository.saveObservation(exercise.idWorkoutHeader, exercise.idExerciseDetail, comment)
        }.isSuccess
    }

    suspend fun replaceExercise(exercise: Exercise, idActivity: Int) {
        replaceResult.value = runCatching { repository.replaceExercise(exercise, idActivity) }.isSuccess
    }
}
