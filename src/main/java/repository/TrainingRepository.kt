package repository

import android.content.Context
import api.TrainingService
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportRequest
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.sessions.SessionResume

/** The member's training (routine sessions, classes and sports logged in the calendar), from the centre's server. */
class TrainingRepository(
    private val context: Context,
    private val service: TrainingService
) {

    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    suspend fun getSessionResume(): SessionResume =
        service.getSessionResume(url(R.string.endpoint_training_sessions)).await()

    /** The routine's session of that week and day, with its exercises. */
    suspend fun getSession(numberWeek: Int, numberDay: Int): Session =
        service.getSession(url(R.string.endpoint_training_session, numberWeek, numberDay)).await()

    /** Takes the exercise out of its session; the answer is the exercise taken out. */
    suspend fun deleteExercise(exercise: Exercise): Exercise =
        service.deleteExercise(url(R.string.endpoint_training_exercise, exercise.idWorkoutHeader, exercise.idExerciseDetail)).await()

    /** Cancels the exercise for [reason] (1 too hard, 2 not understood, 3 not for the member). */
    suspend fun cancelExercise(exercise: Exercise, reason: Int): Exercise =
        service.cancelExercise(
            url(R.string.endpoint_training_exercise_cancel, exercise.idWorkoutHeader, exercise.idExerciseDetail),
            JsonObject().apply { addProperty("reason", reason) }
        ).await()

    /** Marks the exercise done today. */
    suspend fun validateExercise(exercise: Exercise): Exercise =
        service.validateExercise(url(R.string.endpoint_training_exercise_validate, exercise.idWorkoutHeader, exercise.idExerciseDetail)).await()

    suspend fun getActivitiesAndSports(filterId: Int, name: String?): ActivitiesAndSportsCenter =
        service.getActivitiesAndSports(url(R.string.endpoint_training_activities_and_sports), filterId, name).await()

    /** An exercise's series (by its workout header and detail) and its observation. */
    suspend fun getSeries(idWorkoutHeader: Int, idDetail: Int): BraroViaData =
        service.getSeries(url(R.string.endpoint_training_series, idWorkoutHeader, idDetail)).await()

    /** Keeps [serie] as the member edited it; one with id 0 is added. */
    suspend fun saveSerie(idWorkoutHeader: Int, idDetail: Int, serie: BraroVia): BraroViaData =
        service.saveSerie(url(R.string.endpoint_training_series, idWorkoutHeader, idDetail), serie).await()

    suspend fun deleteSerie(idWorkoutHeader: Int, idDetail: Int, id: Int): BraroViaData =
        service.deleteSerie(url(R.string.endpoint_training_serie, idWorkoutHeader, idDetail, id)).await()

    suspend fun saveObservation(idWorkoutHeader: Int, idDetail: Int, observation: String): BraroViaData =
        service.saveObservation(
            url(R.string.endpoint_training_series_observation, idWorkoutHeader, idDetail),
            JsonObject().apply { addProperty("observation", observation) }
        ).await()

    suspend fun registerActivityOrSport(request: RegisterActivityOrSportRequest): RegisterActivityOrSportResponse =
        service.registerActivityOrSport(url(R.string.endpoint_training_calendar_logs), request).await()

    /** Adds the class [idActivity] to the part [idPartWorkout] of the session [idWorkoutHeader]. */
    suspend fun addActivity(idWorkoutHeader: Int, idPartWorkout: Int, idActivity: Int): Exercise =
        service.addActivity(
            url(R.string.endpoint_training_part_activities, idWorkoutHeader, idPartWorkout),
            JsonObject().apply { addProperty("idActivity", idActivity) }
        ).await()

    /** Puts the class [idActivity] in place of [exercise]. */
    suspend fun replaceExercise(exercise: Exercise, idActivity: Int): Exercise =
        service.replaceExercise(
            url(R.string.endpoint_training_exercise_replace, exercise.idWorkoutHeader, exercise.idExerciseDetail),
            JsonObject().apply { addProperty("idActivity", idActivity) }
        ).await()

    /** The bank's exercises of the kind [type] (5 strength, 6 cardio, 7 mobility). */
    suspend fun getExercises(type: Int): List<ExercisesObjectiveFilterItem> =
        service.getExercises(url(R.string.endpoint_exercise_bank), type).await()

    /** Adds the bank's exercise [idExercise] to the part [idPartWorkout] of the session [idWorkoutHeader]. */
    suspend fun addExercise(idWorkoutHeader: Int, idPartWorkout: Int, idExercise: Int): Exercise =
        service.addActivity(
            url(R.string.endpoint_training_part_exercises, idWorkoutHeader, idPartWorkout),
            JsonObject().apply { addProperty("idExercise", idExercise) }
        ).await()

    /** Puts the bank's exercise [idExercise] in place of [exercise]. */
    suspend fun replaceWithExercise(exercise: Exercise, idExercise: Int): Exercise =
        service.replaceExercise(
            url(R.string.endpoint_training_exercise_replace, exercise.idWorkoutHeader, exercise.idExerciseDetail),
            JsonObject().apply { addProperty("idExercise", idExercise) }
        ).await()

    /** A self-training routine, with its sessions. */
    suspend fun getSelfTrainingRoutine(id: Int): RoutineSession =
        service.getSelfTrainingRoutine(url(R.string.endpoint_self_training_routine, id)).await()

    /** A self-training routine's session by its workout header, with its exercises. */
    suspend fun getSelfTrainingSession(idWorkoutHeader: Int): Session =
        service.getSession(url(R.string.endpoint_self_training_session, idWorkoutHeader)).await()

    /** Makes the self-training routine [id] the member's routine. */
    suspend fun assignSelfTrainingRoutine(id: Int) {
        service.assignSelfTrainingRoutine(url(R.string.endpoint_self_training_assign, id)).await()
    }
}
