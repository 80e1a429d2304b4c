/*
 * Hosts the screen for creating a new workout session. A Koin view model is seeded with a
 * localized default session name, and launchers for the child screens route their results through
 * several callback classes, each built with this activity. All launchers are registered as
 * property initializers, before the activity starts. Reorder results are applied back through the
 * view model's own coroutine scope.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.args.ResultCallback
import app.callbacks2.CallbackDispatcher
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import base.BaseActivity
import workout.listeners.WorkoutResultListener
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.coroutines.updateReorderedWorkout
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import kotlinx.coroutines.launch

class CreateWorkoutActivity : BaseActivity() {

    @JvmField var exerciseItem: WorkoutExerciseItem? = null
    @JvmField var superSerieItem: WorkoutSuperSerieItem? = null

    /**
     * Built lazily on first access. Resolving the default name from string resources needs the
     * activity's context, which is available by the time onCreate or later code touches it.
     */
    val createViewModel: CreateWorkoutSessionViewModel by viewModel {
        parametersOf(getString(R.string.txt_my_session))
    }

    /**
     * Here the add result goes to a ResultCallback, whereas BookingWorkoutActivity routes it to a
     * CallbackDispatcher.
     */
    val addExercisesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(9, this) as ActivityResultCallback<ActivityResult>)
    val replaceExerciseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val replaceSuperSerieLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * This CallbackDispatcher comes from app.callbacks2. The save launcher below names
     * app.callbacks.CallbackDispatcher in full, because the two class names would clash as
     * imports.
     */
    val editExerciseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(12, this) as ActivityResultCallback<ActivityResult>)
    val editSuperSerieLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkoutResultListener(0, this) as ActivityResultCallback<ActivityResult>)
    /** The whole workout reordered (ReorderableWorkoutActivity's WORKOUT_SCREEN) comes back into it. */
    val reorderWorkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<WorkoutDataDto>("WORKOUT_SCREEN")?.let {
            // Reached only when the returned intent carries WORKOUT_SCREEN, and the update is
            // cancelled if the view model is cleared first.
            createViewModel.viewModelScope.launch { createViewModel.updateReorderedWorkout(it) }
        }
    }
    /** The finished session saved among the member's workouts (SaveWorkoutSessionActivity); any result closes this screen. */
    val saveWorkoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.callbacks.CallbackDispatcher(10, this) as ActivityResultCallback<ActivityResult>)

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // Passing this activity gives the content access to the view model, the item
                // fields and every launcher.
                CreateWorkoutContent(this)
            }
        }
    }
}
