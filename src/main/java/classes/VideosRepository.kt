/*
 * Fetches class categories and validates one video through the video service, building each
 * request address from a base string and an endpoint resource.
 */
package classes

import android.content.Context
import api.VideoService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video

/** The centre's virtual classes by category, and the member's validation of one. */
class VideosRepository(private val context: Context, private val service: VideoService) {

    /**
     * The args fill the endpoint string's format arguments, as the video id does in validateVideo,
     * and the result is appended to the base.
     */
    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    suspend fun getCategories(): List<Category> = service.getCategories(url(R.string.endpoint_videos)).await()

    suspend fun validateVideo(idVideo: Int): Video = service.validateVideo(url(R.string.endpoint_video_validate, idVideo)).await()
}
