package workout

import android.content.Context
import api.WorkoutService
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import retrofit2.HttpException
import java.net.HttpURLConnection

/** The workout the member has assigned now, on the centre's server. */
class PreviousWorkoutSource(
    private val context: Context,
    private val service: WorkoutService
) {
    /** The workout assigned now; a failure with code 204 when there is none. */
    suspend fun fetchPreviousWorkout(): ApiResult<JsonObject> = try {
        val response = service.getAssignedWorkout(
            context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_workout_assigned)
        ).await()
        if (response.code() == HttpURLConnection.HTTP_NO_CONTENT || !response.isSuccessful) throw HttpException(response)
        ApiResult.Success(response.body()!!)
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
