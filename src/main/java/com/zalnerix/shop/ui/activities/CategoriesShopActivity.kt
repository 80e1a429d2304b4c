/*
 * Hosts the shop categories screen: it reads its navigation arguments and starts the embedded
 * navigation graph with them. The categories list and the selected category are passed on under
 * the keys CATEGORIES_DATA and CATEGORY_SELECTED, which CategoriesShopFragment reads back with
 * getParcelable in onViewCreated.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import shop.args.CategoriesShopActivityArgs
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.ActivityCategoriesShopBinding

class CategoriesShopActivity : BaseActivity() {

    /**
     * The arguments are parsed from the activity's intent extras only when value is first read,
     * which happens inside onCreate.
     */
    private val argsLazy = navArgs<CategoriesShopActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCategoriesShopBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHost.navController

        // The graph is set here rather than in the layout so that the start destination receives
        // this bundle as its arguments.
        navController.setGraph(
            R.navigation.shop_categories_graph, bundleOf(
                Pair("CATEGORIES_DATA", argsLazy.value.categories),
                Pair("CATEGORY_SELECTED", argsLazy.value.categorySelected)
            )
        )
    }
}
