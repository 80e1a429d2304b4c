package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.easyfitmx.R

/**
 * Weighing on the Bluetooth scale (WeighFragment), then its details (WeightDetailsFragment) and
 * the weighing history; opened by the scale card's scale button.
 */
class RegisterWeightActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_host)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        navHost.navController.setGraph(R.navigation.register_weight_graph)
    }
}
