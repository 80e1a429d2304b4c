package trainingviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.training.Exercise
import repository.TrainingRepository

/**
 * An exercise of the bank added to a session or put in place of one of its exercises;
 * [replaceResult] tells whether the server kept it (null when there was nothing to replace).
 */
class AddOrReplaceExerciseViewModel(private val repository: TrainingRepository) : ViewModel() {

    @JvmField
    val replaceResult = MutableLiveData<Boolean?>()

    suspend fun addExercise(idWorkoutHeader: Int, idExercise: Int) {
        replaceResult.value = runCatching { repository.addExercise(idWorkoutHeader, MAIN_PART, idExercise) }.isSuccess
    }

    suspend fun replaceExercise(exercise: Exercise, idExercise: Int) {
        replaceResult.value = runCatching { repository.replaceWithExercise(exercise, idExercise) }.isSuccess
    }

    private companion object {
        /** The part of a session new exercises go to, as the session screens add them. */
        const val MAIN_PART = 3
    }
}
