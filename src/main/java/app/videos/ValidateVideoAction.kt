/*
 * Click handler that asks the view model to validate the video identified by its idVideo.
 */
package app.videos

import app.virtualclass.VirtualClassViewModel
import com.zalnerix.common.entities.api.Video

internal class ValidateVideoAction(
    private val viewModel: VirtualClassViewModel,
    private val video: Video
) : () -> Unit {
    override fun invoke() {
        viewModel.validateVideo(video.idVideo)
    }
}
