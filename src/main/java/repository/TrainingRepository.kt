package repository

import android.content.Context
import api.TrainingService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportRequest
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.sessions.SessionResume

/** The member's training (routine sessions, classes and sports logged in the calendar), from the centre's server. */
class TrainingRepository(
    private val context: Context,
    private val service: TrainingService
) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    suspend fun getSessionResume(): SessionResume =
        service.getSessionResume(url(R.string.endpoint_training_sessions)).await()

    suspend fun getActivitiesAndSports(filterId: Int, name: String?): ActivitiesAndSportsCenter =
        service.getActivitiesAndSports(url(R.string.endpoint_training_activities_and_sports), filterId, name).await()

    suspend fun registerActivityOrSport(request: RegisterActivityOrSportRequest): RegisterActivityOrSportResponse =
        service.registerActivityOrSport(url(R.string.endpoint_training_calendar_logs), request).await()
}
