/*
 * Renders one lazy-list row with an exercise's description: a caption-style label from string
 * resources, then the description text 16dp lower in gray body style, all inset 16dp on both
 * sides.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.theme.BodyTextStyleGray
import app.theme.CaptionTextStyleGrayAlt
import com.proyecto.easyfitmx.R

class ExerciseDescriptionItem(
    private val workout: ExerciseDetailState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {

            Text(
                text = stringResource(id = R.string.txt_exercise_description),
                style = CaptionTextStyleGrayAlt()
            )
            // The description is force-unwrapped, so this row must only be added when the state's
            // description is non-null; a null throws NullPointerException during composition.
            Text(
                text = workout.description!!,
                modifier = Modifier.padding(top = 16.dp),
                style = BodyTextStyleGray()
            )
            // A spacer with no size but 8dp of bottom padding measures 8dp tall, which leaves that
            // gap after the text.
            Spacer(modifier = Modifier.padding(bottom = 8.dp))
        }
    }
}
