/*
 * Holds one lazy-list item, an empty spacer 106 dp tall, both as a plain composable lambda and
 * wrapped as a keyed ComposableLambda instance.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WorkoutSpacerComposables2 {
    val TallSpacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(106.dp))
    }

    /**
     * The wrapper relies on TallSpacerItemContent being set first, which the declaration order
     * inside the object ensures.
     */
    val TallSpacerItemLambda: ComposableLambda = composableLambdaInstance(691939515, false, TallSpacerItemContent)
}
