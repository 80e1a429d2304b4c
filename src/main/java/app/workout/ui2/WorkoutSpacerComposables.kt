/*
 * Holds two fixed-height spacer rows, each available both as a plain composable object and wrapped
 * in a ComposableLambda instance.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WorkoutSpacerComposables {
    /**
     * Each wrapper pairs its spacer object with a fixed group key and with tracked set to false.
     */
    val smallSpacerContent: ComposableLambda =
        composableLambdaInstance(-1491249757, false, SmallSpacerItem)

    val largeSpacerContent: ComposableLambda =
        composableLambdaInstance(308544420, false, LargeSpacerItem)

    object SmallSpacerItem :
        @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            // The small spacer takes an explicit 24dp height.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    object LargeSpacerItem :
        @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            // The spacer has no size of its own, so its 110dp of bottom padding alone makes it
            // 110dp tall.
            Spacer(modifier = Modifier.padding(bottom = 110.dp))
        }

    }


}
