/*
 * Renders an exercise toolbar as a lazy list item, with the localized rewards-requested text as
 * its tab, white as its color and this item's color as its value.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.resttime.ExerciseToolbar
import app.resttime.ToolbarExerciseConfig
import com.proyecto.easyfitmx.R

class RewardsRequestedItem(
    val color: Long,
    val onExecute: () -> Unit,
    val onDescription: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The execute and description callbacks are handed to the toolbar as-is; this item keeps
        // no state of its own.
        ExerciseToolbar(
            toolbarExerciseConfig =
                ToolbarExerciseConfig(
                    tab = stringResource(R.string.txt_detail_rewards_requested),
                    onExecute = onExecute,
                    onDescription = onDescription,
                    color = colorResource(R.color.white),
                    value = color,
                ),
            0,
        )
    }
}
