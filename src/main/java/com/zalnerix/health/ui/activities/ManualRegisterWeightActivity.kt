/*
 * Shows the manual weight entry inside the nav host of activity_health_host, with the graph set in
 * code.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.easyfitmx.R

/** The manual weight entry (ManualRegisterWeightFragment), opened by the scale card's manual button. */
class ManualRegisterWeightActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_host)
        // This lookup finds the fragment only after setContentView has inflated the layout, so
        // setGraph must come after it.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        navHost.navController.setGraph(R.navigation.manual_register_weight_graph)
    }
}
