/*
 * Hosts the booking workout screen. It reads navigation arguments, builds a Koin view model seeded
 * with their workout data, and exposes public item fields and result launchers to the Compose
 * content it receives. Every launcher is created as a property initializer, so it is registered
 * before the activity reaches STARTED, which the Activity Result API requires. A reordered workout
 * is written back through the view model in that view model's coroutine scope.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.args.CallbackHandler
import app.callbacks.CallbackDispatcher
import androidx.navigation.navArgs
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import base.BaseActivity
import workout.listeners.BookingWorkoutArgs
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.updateReorderedBookingWorkout
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import kotlinx.coroutines.launch

class BookingWorkoutActivity : BaseActivity() {

    /**
     * Parsed lazily from the launching intent's extras on first read, which happens when the view
     * model below is first created.
     */
    private val bookingArgs by navArgs<BookingWorkoutArgs>()
    /**
     * Created lazily on first access, with the arguments' workout data as its only parameter, so
     * bookingArgs must be readable at that point.
     */
    val filterViewModel: BookingWorkoutViewModel by viewModel {
        parametersOf(bookingArgs.workoutData)
    }
    @JvmField
    var exerciseItem: WorkoutExerciseItem? = null
    @JvmField
    var superSerieItem: WorkoutSuperSerieItem? = null

    /**
     * These three launchers each get their own CallbackDispatcher instance, all built with the
     * same number, 9, and with this activity.
     */
    val addExercisesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(9, this) as ActivityResultCallback<ActivityResult>)
    val replaceExerciseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(9, this) as ActivityResultCallback<ActivityResult>)
    val replaceSuperSerieLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(9, this) as ActivityResultCallback<ActivityResult>)
    /**
     * Unlike the three launchers above, the edit result is routed to a CallbackHandler.
     */
    val editExerciseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackHandler(6, this) as ActivityResultCallback<ActivityResult>)
    /** The whole workout reordered (ReorderableWorkoutActivity's WORKOUT_SCREEN) comes back into it. */
    val reorderWorkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<WorkoutDataDto>("WORKOUT_SCREEN")?.let {
            // Reached only when the result data carries a WORKOUT_SCREEN parcelable. The update
            // runs in viewModelScope, so clearing the view model cancels it.
            filterViewModel.viewModelScope.launch { filterViewModel.updateReorderedBookingWorkout(it) }
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // The content gets this activity and can reach everything it exposes publicly: the
                // view model, both item fields and the launchers.
                BookingWorkoutContent(this)
            }
        }
    }
}
