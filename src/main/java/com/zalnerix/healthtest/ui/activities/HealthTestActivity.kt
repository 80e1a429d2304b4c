package com.zalnerix.healthtest.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.healthtest.args.HealthTestActivityArgs
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import listeners.WeightTypeListener

/**
 * The results of one health test (the weighing history is the MEASUREMENTS one), opened with its
 * [HealthTestActivityArgs]: the graph starts blank and goes on to the test's screen with its
 * title and type (blood pressure has none). Back is the test screen's own when it has one.
 */
class HealthTestActivity : BaseActivity() {

    val args by navArgs<HealthTestActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_host)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHost.navController
        navController.setGraph(R.navigation.health_test_graph)
        val type = args.healthTestArguments.typeHealthTest
        val destination = when (type) {
            ProfileTabCustomizationType.MEASUREMENTS -> R.id.weiging_history_fragment
            ProfileTabCustomizationType.COOPER_TEST -> R.id.cooper_test_fragment
            ProfileTabCustomizationType.TRACING -> R.id.tracing_fragment
            ProfileTabCustomizationType.BLOOD_PRESSURE -> null
            else -> R.id.health_test_results_fragment
        }
        if (savedInstanceState == null && destination != null) {
            navController.navigate(
                destination,
                bundleOf("title" to args.healthTestArguments.title, "type" to type.name),
                NavOptions.Builder().setPopUpTo(R.id.health_test_blank_fragment, true).build()
            )
        }
        onBackPressedDispatcher.addCallback(this) {
            val screen = navHost.childFragmentManager.primaryNavigationFragment
            if (screen is WeightTypeListener<*>) screen.onBackPressed() else finish()
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
