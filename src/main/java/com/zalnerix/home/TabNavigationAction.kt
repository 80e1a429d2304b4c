package com.zalnerix.home

import navigation.NavTabItem

/**
 * Acción que navega al destino de un tab en HomeActivity.
 */
class TabNavigationAction(
    private val activity: HomeActivity,
    private val navTarget: NavTabItem
) : () -> Unit {
    /**
     * Goes through navigateTo, so tab state is saved and restored like any other tab switch.
     */
    override fun invoke() {
        HomeActivity.navigateTo(activity, navTarget.destination)
    }
}
