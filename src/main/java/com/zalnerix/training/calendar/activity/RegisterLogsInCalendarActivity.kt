/*
 * Routing shell that inflates a navigation host and, on creation, forwards to the type-register
 * destination with the launch argument timeInMillis. It navigates only when the current
 * destination declares that action.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.calendar.RegisterLogsInCalendarActivityArgs
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.training.databinding.ActivityRegisterLogsInCalendarBinding

class RegisterLogsInCalendarActivity : BaseActivity() {

    private val navArgs: RegisterLogsInCalendarActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRegisterLogsInCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val host = supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = host.navController

        with(navArgs) {
            val currentNavigator = navController.currentDestination
            // It navigates by raw action id with a hand-built bundle instead of a generated
            // directions object, so nothing checks the argument at compile time.
            if (currentNavigator?.getAction(R.id.action_to_type_register_fragment) != null) {
                val bundle = Bundle().apply {
                    // The key must match the argument name the destination reads, or it gets its
                    // default instead of this time.
                    putLong("timeInMillis", timeInMillis)
                }
                navController.navigate(
                    R.id.action_to_type_register_fragment,
                    bundle
                )
            }
        }


    }
}
