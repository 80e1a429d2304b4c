/*
 * Retrofit calls for a member's training: sessions and their exercises, the centre's classes and
 * sports, an exercise's series and observations, and a self-training routine. Every call takes its
 * whole address through @Url, so the caller chooses which session, exercise or series it acts on.
 * Each returns a Deferred for a coroutine to await. Bodies go either as typed entities or as
 * hand-built JsonObjects, and the answers parse into the entity named in each return type.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportRequest
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface TrainingService {
	@GET
	fun getSessionResume(@Url url: String): Deferred<SessionResume>

	@GET
	fun getSession(@Url url: String): Deferred<Session>

	@DELETE
	fun deleteExercise(@Url url: String): Deferred<Exercise>

	/**
	 * The reason goes as a JSON body, and the answer parses as the Exercise.
	 */
	@PUT
	fun cancelExercise(@Url url: String, @Body reason: JsonObject): Deferred<Exercise>

	@PUT
	fun validateExercise(@Url url: String): Deferred<Exercise>

	/**
	 * filterId is non-null, so it is always sent. A null name is left out of the query, so the
	 * list is filtered by filterId only.
	 */
	@GET
	fun getActivitiesAndSports(
		@Url url: String,
		@Query("filterId") filterId: Int,
		@Query("name") name: String?
	): Deferred<ActivitiesAndSportsCenter>

	@GET
	fun getSeries(@Url url: String): Deferred<BraroViaData>

	/**
	 * Sends one BraroVia as the body. The answer parses as BraroViaData, the same type getSeries
	 * and deleteSerie return.
	 */
	@PUT
	fun saveSerie(@Url url: String, @Body serie: BraroVia): Deferred<BraroViaData>

	@DELETE
	fun deleteSerie(@Url url: String): Deferred<BraroViaData>

	@PUT
	fun saveObservation(@Url url: String, @Body observation: JsonObject): Deferred<BraroViaData>

	/**
	 * Sends the request as the body and parses the answer as RegisterActivityOrSportResponse.
	 */
	@POST
	fun registerActivityOrSport(
		@Url url: String,
		@Body request: RegisterActivityOrSportRequest
	): Deferred<RegisterActivityOrSportResponse>

	/** Adds one of the centre's classes (body: idActivity) to a part of a session; the answer is the new exercise. */
	@POST
	fun addActivity(@Url url: String, @Body activity: JsonObject): Deferred<Exercise>

	/** The exercises of the bank of one kind (5 strength, 6 cardio, 7 mobility). */
	@GET
	fun getExercises(@Url url: String, @Query("type") type: Int): Deferred<List<ExercisesObjectiveFilterItem>>

	/** Puts one of the centre's classes (body: idActivity) in place of the exercise. */
	@PUT
	fun replaceExercise(@Url url: String, @Body activity: JsonObject): Deferred<Exercise>

	@GET
	fun getSelfTrainingRoutine(@Url url: String): Deferred<RoutineSession>

	/**
	 * Sends no body. The answer is read as a raw JsonObject, not a typed entity.
	 */
	@POST
	fun assignSelfTrainingRoutine(@Url url: String): Deferred<JsonObject>
}
