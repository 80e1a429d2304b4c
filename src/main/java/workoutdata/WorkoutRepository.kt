package workoutdata

import android.content.Context
import api.WorkoutService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.AssignedWorkout
import com.zalnerix.common.entities.api.workout.BookingSchedule
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import retrofit2.HttpException

/** The member's workouts on the centre's server. */
class WorkoutRepository(
    private val context: Context,
    private val apiFactory: WorkoutService
) {

    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    suspend fun getWorkout(idWorkout: String): ApiResult<WorkoutDataDto> =
        request { apiFactory.getWorkout(url(R.string.endpoint_workout, idWorkout)).await() }

    /** The workout that the centre planned for the member's booking [idBooking]. */
    suspend fun getBookingWorkout(idBooking: String): ApiResult<BookingSchedule> =
        request { apiFactory.getBookingWorkout(url(R.string.endpoint_booking_workout, idBooking)).await() }

    /** Keeps the edited workout (its data and rows) as the member's. */
    suspend fun updateWorkout(workout: WorkoutDataDto): ApiResult<JsonObject> =
        request { apiFactory.updateWorkout(url(R.string.endpoint_workout, workout.idWorkout ?: ""), workout).await() }

    /** Saves a booked class's session as done: its rows and where they come from; answers the server's message. */
    suspend fun saveWorkout(
        title: String,
        videoUrl: String?,
        description: String?,
        idBooking: Int?,
        idWorkout: String?,
        idSchedule: Int?,
        workoutItems: List<WorkoutItem>
    ): ApiResult<String> = request {
        saveSession(
            idWorkout,
            JsonObject().apply {
                addProperty("name", title)
                addProperty("videoUrl", videoUrl)
                addProperty("description", description)
                addProperty("idBooking", idBooking)
                addProperty("idSchedule", idSchedule)
                add("details", Gson().toJsonTree(workoutItems.map { it.toWorkoutBlockDetail() }))
            }
        ).get("message").asString
    }

    /** Saves a session built by the member; answers the session's number, which its save among the member's workouts takes. */
    suspend fun saveWorkout(idWorkout: String?, request: JsonObject): ApiResult<String> =
        request { saveSession(idWorkout, request).get("idSession").asString }

    private suspend fun saveSession(idWorkout: String?, request: JsonObject): JsonObject {
        request.addProperty("idWorkout", idWorkout)
        return apiFactory.saveWorkout(url(R.string.endpoint_workout_sessions), request).await()
    }

    suspend fun setFavorite(idWorkout: String, favorite: Boolean): ApiResult<JsonObject> = request {
        apiFactory.setFavorite(url(R.string.endpoint_workout_favorite, idWorkout), JsonObject().apply { addProperty("favorite", favorite) }).await()
    }

    /** Marks the workout as done, with the member's rating (none when null). */
    suspend fun validateWorkout(idWorkout: String, score: Int?): ApiResult<JsonObject> = request {
        apiFactory.validateWorkout(url(R.string.endpoint_workout_validate, idWorkout), JsonObject().apply { addProperty("score", score) }).await()
    }

    /** The centre's exercise bank, of one type of exercise or of all when null. */
    suspend fun getExerciseBank(type: Int?): ApiResult<List<ExerciseBankItem>> =
        request { apiFactory.getExerciseBank(url(R.string.endpoint_exercise_bank), type).await() }

    /** Saves the session [workoutId] as one of the member's workouts, named and photographed as [myWorkoutTemplate]; answers the new workout's number. */
    suspend fun getDestinationToSaveWorkout(workoutId: String, myWorkoutTemplate: MyWorkoutTemplate): ApiResult<Int> = request {
        apiFactory.saveToMyWorkouts(url(R.string.endpoint_save_to_my_workouts, workoutId), myWorkoutTemplate).await().get("id").asInt
    }

    /** The tags of the centre's workouts. */
    suspend fun requestTags(): ApiResult<TagList> =
        request { TagList().apply { addAll(apiFactory.getTags(url(R.string.endpoint_workout_tags)).await()) } }

    /** The self-assigned library: the centre's workouts and routines (by goal) and the member's own workouts. */
    suspend fun getSelfAssignedWorkouts(): ApiResult<SelfAssignedListData> = request {
        val library = apiFactory.getSelfAssignedWorkouts(url(R.string.endpoint_self_assigned)).await()
        val gson = Gson()
        val workouts = { key: String -> library.getAsJsonArray(key).map { gson.fromJson(it, SelfAssignedWorkout::class.java) } }
        SelfAssignedListData(
            workouts = workouts("workouts"),
            routines = library.getAsJsonArray("routines").map { gson.fromJson(it, SelfAssignedRoutine::class.java) }
                .groupByTo(LinkedHashMap(), { it.objective }) { it }.mapValues { ArrayList(it.value) },
            myWorkouts = workouts("myWorkouts")
        )
    }

    /** The series that the member did of the exercise [workoutName] between two days (yyyy-MM-dd). */
    suspend fun getHistoricalSeries(workoutName: String, dateFrom: String, dateUntil: String): ApiResult<List<HistoricalSerie>> =
        request { apiFactory.getHistoricalSeries(url(R.string.endpoint_exercise_history, workoutName), dateFrom, dateUntil).await() }

    /** A template of the library (or one of the member's own workouts) with its rows. */
    suspend fun getWorkoutTemplate(idTemplate: String): ApiResult<WorkoutDataDto> =
        request { apiFactory.getWorkout(url(R.string.endpoint_workout_template, idTemplate)).await() }

    suspend fun setTemplateFavorite(idTemplate: String, favorite: Boolean): ApiResult<JsonObject> = request {
        apiFactory.setFavorite(url(R.string.endpoint_workout_template_favorite, idTemplate), JsonObject().apply { addProperty("favorite", favorite) }).await()
    }

    /** Assigns the template [idTemplate] to the member (in place of the one assigned before); answers the new workout's id. */
    suspend fun requestAssignedWorkout(idTemplate: String): ApiResult<AssignedWorkout> =
        request { apiFactory.assignWorkout(url(R.string.endpoint_workout_template_assign, idTemplate)).await() }

    private suspend fun <T> request(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
