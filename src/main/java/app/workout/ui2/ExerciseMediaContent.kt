/*
 * Lazy-list item that shows the exercise player. Its config takes the exercise's image as the
 * preview and its embedded video as the video source.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.config.ExercisePlayer
import app.config.PlayerComponentConfig
import app.config.PlayerPreviewImage
import app.config.PlayerVideo
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseMediaContent(
  private val exercise: WorkoutExerciseItem,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(itemScope: LazyItemScope) {
    // Only the custom URL slot of each source is filled; the basic slot is always passed null.
    ExercisePlayer(
        PlayerComponentConfig(
            PlayerPreviewImage(
                urlCustom = exercise.image,
                urlBasic = null
            ),
            PlayerVideo(
                urlCustom = exercise.videoEmbedded,
                urlBasic = null
            )
        )
    )
  }
}
