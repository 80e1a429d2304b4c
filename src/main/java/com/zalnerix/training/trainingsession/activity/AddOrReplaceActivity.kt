package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.easyfitmx.R

/**
 * A session's "Añadir" and an exercise's replace (action_to_add_or_replace_activity): hosts the
 * add-or-replace graph, whose start screen gets the action's mode and basicData.
 */
class AddOrReplaceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_or_replace)
        val host = supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        host.navController.setGraph(R.navigation.add_or_replace_graph, intent.extras)
    }
}
