package app.workout.coroutines

import android.net.Uri
import app.workout.ui.PhotoSourceAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The photo that the camera or the gallery ([source]) handed back becomes the saved session's,
 * launched in the view model's scope by app/callbacks onActivityResult kind 11.
 */
class UploadPhotoAction(
    private val viewModel: SaveToMyWorkoutsViewModel,
    @Suppress("UNUSED_PARAMETER") source: PhotoSourceAction,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onImageSelected(uri)
}
