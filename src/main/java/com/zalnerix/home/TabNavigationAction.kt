package com.zalnerix.home

import navigation.TabItem

/**
 * Acción que navega al destino de un tab en HomeActivity.
 */
class TabNavigationAction(
    private val activity: HomeActivity,
    private val navTarget: TabItem
) : () -> Unit {
    /**
     * Goes through navigateTo, so tab state is saved and restored like any other tab switch.
     */
    override fun invoke() {
        HomeActivity.navigateTo(activity, navTarget.screen)
    }
}
