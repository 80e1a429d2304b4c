package com.zalnerix.workout.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import base.BaseActivity
import contracts.WorkoutActivityContract
import app.callbacks.CallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.exercise.SelfAssignedWorkoutList
import app.workout.coroutines.SelfAssignedWorkoutViewModel

internal class SelfAssignedWorkoutListActivity : BaseActivity() {

    @JvmField
    val viewModelDelegate = viewModel<SelfAssignedWorkoutViewModel>()
    private val viewModels: SelfAssignedWorkoutViewModel by viewModelDelegate

    companion object {
        const val NO_RESULT_CODE = 0
    }

    /**
     * The result goes to CallbackDispatcher, which also gets this activity.
     */
    val launcher = registerForActivityResult(
        WorkoutActivityContract(),
        CallbackDispatcher(12, this)
    )

    // Finishes this screen when a routine screen asks the others to close
    private val closeRoutineReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This action must match the one SeeWorkoutActivity broadcasts character for
            // character, or this screen stays open.
            if (intent?.action == "com.Zaltalin.TgApp. CLOSE_ROUTINE_ACTIVITY") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SelfAssignedWorkoutList(
                rememberNavController(),
                OnBackAction(this),
                EditWorkoutAction(this),
                CreateWorkoutAction(this),
                viewModels
            )
        }
        // The receiver is registered here and removed in onDestroy. Unregistering a receiver that
        // was never registered throws, so move both calls together.
        val filter = IntentFilter()
        filter.addAction("com.Zaltalin.TgApp. CLOSE_ROUTINE_ACTIVITY")
        registerReceiver(closeRoutineReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeRoutineReceiver)
    }
}
