package com.zalnerix.healthtest.ui.activities

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.healthtest.args.HealthTestActivityArgs
import app.ui.callbacks.ScreenCallback
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import databinding.ActivityHealthTestBinding
import listeners.WeightTypeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.HealthTestViewModel

/**
 * The results of one health test (the weighing history is the MEASUREMENTS one), opened with its
 * [HealthTestActivityArgs]: the graph starts blank and goes on to the test's screen with its
 * title and type (blood pressure has none). Back is the test screen's own when it has one. Until
 * the member gets it, the test's explanation shows at the foot (ScreenCallback kind 14).
 */
class HealthTestActivity : BaseActivity() {

    val args by navArgs<HealthTestActivityArgs>()

    lateinit var binding: ActivityHealthTestBinding

    val viewModel: HealthTestViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHost.navController
        navController.setGraph(R.navigation.health_test_graph)
        val type = args.healthTestArguments.typeHealthTest
        val destination = when (type) {
            ProfileTabCustomizationType.MEASUREMENTS -> R.id.weiging_history_fragment
            ProfileTabCustomizationType.COOPER_TEST -> R.id.cooper_test_fragment
            ProfileTabCustomizationType.TRACING -> R.id.tracing_fragment
            ProfileTabCustomizationType.NUTRITIONAL_ANALYSIS -> R.id.nutritional_analysis_fragment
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
        viewModel.showTestInfo.observe(this, ScreenCallback(14, this))
        viewModel.loadTestInfo(type)
        onBackPressedDispatcher.addCallback(this) {
            val screen = navHost.childFragmentManager.primaryNavigationFragment
            if (screen is WeightTypeListener<*>) screen.onBackPressed() else finish()
        }
    }

    /** The explanation's close: it leaves the foot of the screen. */
    fun onCloseClicked() {
        val root = binding.snackbarHealthTest.root
        root.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.anim_bottom_down))
        root.visibility = View.GONE
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
