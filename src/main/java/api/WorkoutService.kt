/*
 * Retrofit calls for workouts. Each takes its whole address through @Url and returns a Deferred to
 * await in a coroutine. Writes send either a typed entity or a hand-built JsonObject. All but
 * assignWorkout get a raw JsonObject back.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.workout.AssignedWorkout
import com.zalnerix.common.entities.api.workout.BookingSchedule
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/** The member's workouts on the centre's server: a workout, its saving, favourite, validation and the exercise bank. */
interface WorkoutService {
    @GET
    fun getWorkout(@Url url: String): Deferred<WorkoutDataDto>

    @GET
    fun getBookingWorkout(@Url url: String): Deferred<BookingSchedule>

    /**
     * Its body is the same WorkoutDataDto type that getWorkout returns.
     */
    @PUT
    fun updateWorkout(@Url url: String, @Body workout: WorkoutDataDto): Deferred<JsonObject>

    @POST
    fun saveWorkout(@Url url: String, @Body workout: JsonObject): Deferred<JsonObject>

    @POST
    fun setFavorite(@Url url: String, @Body favorite: JsonObject): Deferred<JsonObject>

    @POST
    fun validateWorkout(@Url url: String, @Body score: JsonObject): Deferred<JsonObject>

    /**
     * A null type drops the type query parameter from the request.
     */
    @GET
    fun getExerciseBank(@Url url: String, @Query("type") type: Int?): Deferred<List<ExerciseBankItem>>

    @POST
    fun saveToMyWorkouts(@Url url: String, @Body template: MyWorkoutTemplate): Deferred<JsonObject>

    @GET
    fun getTags(@Url url: String): Deferred<List<TagItem>>

    /**
     * Both bounds are plain strings sent as dateFrom and dateUntil, so the caller builds their
     * format.
     */
    @GET
    fun getHistoricalSeries(
        @Url url: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateUntil") dateUntil: String
    ): Deferred<List<HistoricalSerie>>

    @GET
    fun getSelfAssignedWorkouts(@Url url: String): Deferred<JsonObject>

    /**
     * Wrapped in Response, so a non-success status comes back with its code instead of failing the
     * Deferred, and the body may then be null.
     */
    @GET
    fun getAssignedWorkout(@Url url: String): Deferred<Response<JsonObject>>

    @POST
    fun assignWorkout(@Url url: String): Deferred<AssignedWorkout>
}
