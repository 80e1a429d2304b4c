/*
 * Hosts routine_workout_graph in the fragmentNavHost container and passes the launching intent's
 * "ROUTINE_KEY" extra to the graph's start destination as "idWorkoutHeader".
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.ActivityRoutineDetailsBinding

class RoutineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityRoutineDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // get returns Any?, so the value keeps the type the caller put in, or is null when the
        // extra is absent.
        val routineKey = intent.extras?.get("ROUTINE_KEY")

        val args = bundleOf("idWorkoutHeader" to routineKey)

        val fragmentNavHost =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = fragmentNavHost.navController
        val navGraph = R.navigation.routine_workout_graph

        navController.setGraph(navGraph, args)
    }
}
