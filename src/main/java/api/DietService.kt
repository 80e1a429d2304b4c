package api

import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DietService {
	@GET
	fun getDietToday(@Url url: String): Deferred<DietTodayData>

	@POST
	fun validateIntake(@Url url: String): Deferred<DietTodayData>
}
