package com.zalnerix.diet.ui.activities

import android.os.Bundle
import base.BaseActivity
import com.proyecto.easyfitmx.R

/**
 * The member's diet: the host of diet_graph, whose first step asks whether the member has a diet
 * today and goes on to it, or to a new diet generated from her weight. Opened by the diary's and
 * the centre tab's diet cards.
 */
class DietActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diet)
    }
}
