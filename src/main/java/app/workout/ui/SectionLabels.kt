/*
 * Gives fixed section headers for a lazy list, one for workout types and one for fitness goals.
 * Each header draws a styled string-resource title and then a TintedCardSurface below it, using
 * the same paddings. The two lambda fields let callers pass a header straight to a lazy-list item,
 * and each lambda forwards its receiver scope to the matching object.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.TintedCardSurface
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

object SectionLabels {
    /**
     * The LazyItemScope receiver is passed on as this, so the lambda fits where item content is
     * expected.
     */
    val workoutTypeLabel: @Composable LazyItemScope.() -> Unit = { WorkoutTypeLabel(this) }
    val fitnessGoalLabel: @Composable LazyItemScope.() -> Unit = { FitnessGoalLabel(this) }

    object WorkoutTypeLabel {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            Text(
                text = stringResource(R.string.txt_workouts_type),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
                style = ShopUiHelper.sectionTitleStyle()
            )
            // Indented 16dp on both sides so it lines up with the title's start padding.
            TintedCardSurface(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }

    object FitnessGoalLabel {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            Text(
                text = stringResource(R.string.txt_fitness_goal),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
                style = ShopUiHelper.sectionTitleStyle()
            )
            // Same padding as the workout-type header, so both sections line up.
            TintedCardSurface(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
