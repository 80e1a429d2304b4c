package api

import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportRequest
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface TrainingService {
	@GET
	fun getSessionResume(@Url url: String): Deferred<SessionResume>

	@GET
	fun getActivitiesAndSports(
		@Url url: String,
		@Query("filterId") filterId: Int,
		@Query("name") name: String?
	): Deferred<ActivitiesAndSportsCenter>

	@POST
	fun registerActivityOrSport(
		@Url url: String,
		@Body request: RegisterActivityOrSportRequest
	): Deferred<RegisterActivityOrSportResponse>
}
