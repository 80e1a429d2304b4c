/*
 * Returns a reordered workout to the caller. It takes the adapter's raw items and starts the view
 * model's reorder with them in the view model scope. It then puts viewModel.workout in the result
 * under "WORKOUT_SCREEN" and finishes with RESULT_OK.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReorderedWorkoutResultAction(
    private val activity: ReorderableWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        val resultIntent = Intent()
        val viewModel = activity.viewModel
        val adapter = activity.adapter
        val itemsReordered = adapter.rawItems
        viewModel.viewModelScope.launch {
            viewModel.getWorkoutReorderedContinuation(itemsReordered)
        }
        resultIntent.putExtra("WORKOUT_SCREEN", viewModel.workout)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
