package app.navigation

import app.navigation.TabDestination

/**
 * Define el destino del tab de marketplace.
 * Cada tab tiene un ID numérico + ruta de navegación.
 */
object NavTabs {

    /**
     * This route is also the start destination of the nav host.
     */
    val TAB_MARKETPLACE_HOME = TabDestination(
        6,
        "tabMarketplaceHome",
        null
    )
}
