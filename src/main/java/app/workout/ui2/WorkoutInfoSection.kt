/*
 * Shows an exercise's media in a lazy list item by wrapping the detail state's image and embedded
 * video into a player configuration and handing it to the exercise player.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.config.ExercisePlayerScreen
import app.config.PlayerComponentConfig
import app.config.PlayerPreviewImage
import app.config.PlayerVideo
import app.exercise.ExerciseDetailState

class WorkoutInfoSection(val data: ExerciseDetailState) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The preview image and the video are each built with null as their second argument.
        val playerConfig =
            PlayerComponentConfig(
                PlayerPreviewImage(data.image, null),
                PlayerVideo(data.videoEmbedded, null),
            )
        ExercisePlayerScreen.ExercisePlayer(
            playerComponentConfig = playerConfig,
        )
    }
}
