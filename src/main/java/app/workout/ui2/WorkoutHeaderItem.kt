/*
 * Builds the workout header for a lazy list: a full-width 204 dp image loaded with Coil from the
 * workout's image URL and cropped to fill, then an info block with the workout name and
 * description.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData

class WorkoutHeaderItem(val workoutData: WorkoutUiData) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The Android context is read from the composition because Coil's ImageRequest.Builder
        // needs one.
        val context = LocalContext.current
        // When urlImage is null, a fixed placeholder image address is loaded instead.
        AsyncImage(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(204.dp),
            model =
                ImageRequest
                    .Builder(context)
                    .data(
                        workoutData.urlImage ?: "https://images.example/tasks/no-photo.jpg",
                    ).build(),
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )
        // A null description is shown as an empty subtitle.
        ExerciseInfo(
            ExerciseInfoState(
                title = workoutData.name,
                subtitle = workoutData.description ?: "",
                2,
            ),
        )
    }
}
