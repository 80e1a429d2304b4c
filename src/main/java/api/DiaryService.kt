/*
 * A Retrofit call that fetches the member's diary activities from a URL the caller builds.
 */
package api

import com.zalnerix.common.entities.api.home.DiaryActivityData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface DiaryService {
	@GET
	fun getDiaryActivities(@Url url: String): Deferred<DiaryActivityData>
}
