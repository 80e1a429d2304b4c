/*
 * Loads today's diary activities by joining the centre's base URL resource with the diary endpoint
 * and awaiting the service's Deferred; errors from the await reach the caller.
 */
package repository

import android.content.Context
import api.DiaryService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.home.DiaryActivityData

/** The member's diary (today's activities), from the centre's server. */
class DiaryRepository(
    private val context: Context,
    private val service: DiaryService
) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    suspend fun getDiaryActivities(): DiaryActivityData =
        service.getDiaryActivities(url(R.string.endpoint_diary_activities)).await()
}
