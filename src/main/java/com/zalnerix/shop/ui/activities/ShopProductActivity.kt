/*
 * Hosts the product screen and forwards the product id it receives as an activity argument to the
 * embedded navigation graph. The graph comes from the layout's NavHostFragment, and the activity
 * then navigates once from its current destination to the product destination.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import shop.args.ShopProductActivityArgs
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.ActivityShopProductBinding

class ShopProductActivity : BaseActivity() {

    private val argsLazy = navArgs<ShopProductActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityShopProductBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHost.navController

        val args = argsLazy.value

        // The navigation only happens when the current destination defines action_to_shop_product;
        // otherwise the activity stays on its start destination and the id is not used.
        if (navController.currentDestination?.getAction(R.id.action_to_shop_product) != null) {
            val bundle = Bundle().apply {
                // The key idProduct is the same one CategoriesShopFragment uses when it opens a
                // product detail.
                putInt("idProduct", args.idProduct)
            }
            navController.navigate(R.id.action_to_shop_product, bundle)
        }

    }
}
