package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.navArgs
import base.BaseActivity
import callbacks.CallbackDispatcher
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import workout.listeners.SeeWorkoutResultListener
import workout.listeners.WorkoutNavArgs
import workout.listeners.WorkoutResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.args.ResultCallback
import uicallbacks.ActivityCallback
import app.workout.coroutines.SeeWorkoutViewModel

/**
 * Screen for one workout. SeeWorkoutScreen receives the activity itself and reaches its view
 * model, launchers and selections through it.
 */
internal class SeeWorkoutActivity : BaseActivity() {

    val params: WorkoutNavArgs by navArgs()

    /**
     * Resolved lazily, so params is only read when the view model is first used. The starting
     * intent must carry the nav args by then.
     */
    val viewModels: SeeWorkoutViewModel by viewModel {
        parametersOf(params.workoutFetched)
    }

    /**
     * Keep the item the user picked while a launched screen is open, so the result callback knows
     * what the result applies to.
     */
    @JvmField var selectedExercise: WorkoutExerciseItem? = null
    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    val editWorkoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SeeWorkoutResultListener(this)
    )

    val addExercisesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WorkoutResultListener(1, this)
    )

    val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityCallback(12)
    )

    val replaceExerciseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(11, this)
    )

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(14, this)
    )

    companion object {
        const val NO_RESULT_CODE = 0
    }

    /**
     * The close broadcast is sent after the content is set. Other routine screens finish while
     * this one is already showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold(
                content = {
                    SeeWorkoutScreen(
                        activity = this@SeeWorkoutActivity,
                    )
                }
            )
        }
        // Ask other open routine screens to close
        sendBroadcast(Intent("com.Zaltalin.TgApp. CLOSE_ROUTINE_ACTIVITY"))
    }
}
