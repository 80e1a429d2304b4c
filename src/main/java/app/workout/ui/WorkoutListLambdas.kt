/*
 * Shares one lazy-list item content lambda that only draws EmptyListItem.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object WorkoutListLambdas {
    val composableLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyListItem()
    }
}
