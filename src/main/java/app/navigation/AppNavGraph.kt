/*
 * Hosts a one-destination Compose navigation graph that starts on the marketplace home tab. It
 * turns each NavAction emitted by ShopScreen into an Activity launch. Product and category actions
 * pass their data as Intent extras; the other actions only give openActivity the target class. The
 * context defaults to the composition's LocalContext, so every launch starts from whatever context
 * hosts this composable.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.shop.ui2.ShopScreen
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import extensions.openActivity
import extensions.tab

@Composable
fun ShowNavHost(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
) {
    // startDestination must match a route registered inside this builder; the home tab is the only
    // one registered, so it is also the start.
    NavHost(
        navController = navController,
        startDestination = NavTabs.TAB_MARKETPLACE_HOME.route,
    ) {
        tab(NavTabs.TAB_MARKETPLACE_HOME) {
            // The when is exhaustive over the sealed NavAction, so adding a subclass requires a
            // new branch here before this compiles.
            ShopScreen(onActionInTab = { action ->
                when (action) {
                    is NavAction.OpenQr -> openActivity(context, QrActivity::class.java)
                    is NavAction.OpenSettings -> openActivity(context, SettingsActivity::class.java)
                    is NavAction.OpenWallet -> openActivity(context, WalletComposeActivity::class.java)
                    is NavAction.OpenProduct -> {
                        val intent = Intent(context, ShopProductActivity::class.java).apply {
                            // These key strings are the contract with the launched activity;
                            // renaming a key on one side only loses the value.
                            putExtra("idProduct", action.idProduct)
                        }
                        context.startActivity(intent)
                    }
                    is NavAction.OpenCategories -> {
                        val intent = Intent(context, CategoriesShopActivity::class.java).apply {
                            // Both values are nullable and are put as they are, so the receiving
                            // activity can get null for either key.
                            putExtra("categories", action.categories)
                            putExtra("categorySelected", action.categorySelected)
                        }
                        context.startActivity(intent)
                    }
                }
            })
        }

    }
}
