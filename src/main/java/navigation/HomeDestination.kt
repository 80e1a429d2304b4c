package navigation

import app.navigation.TabDestination

/**
 * The routes of HomeActivity's nav host: the dashboard, the three fixed tabs (centre, chat,
 * profile) and the secondary tab (marketplace).
 */
object HomeDestination {
    val HOME = TabDestination(1, "tabHome", null)
    val FIXED_FIRST = TabDestination(2, "tabCenter", null)
    val FIXED_SECOND = TabDestination(3, "tabChat", null)
    val FIXED_THIRD = TabDestination(4, "tabProfile", null)
    val SECONDARY = TabDestination(5, "tabMarketplace", null)
}
