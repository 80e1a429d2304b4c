package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface CentersService {
	@GET
	fun getCenters(@Url url: String): Deferred<CentersDataList>

	/** Makes the centre the member's; the server answers with the centre and its settings. */
	@POST
	fun selectCenter(@Url url: String): Deferred<JsonObject>
}
