/*
 * Wraps the padded and spacer item contents as composable lambda instances, each under its own
 * fixed key.
 */
package app.workout.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val PaddedItemLambda: ComposableLambda = composableLambdaInstance(-519113899, false, PaddedItemContent)

val SpacerItemLambda: ComposableLambda = composableLambdaInstance(-1661461484, false, SpacerItemContent)
