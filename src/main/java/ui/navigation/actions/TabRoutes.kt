/*
 * Holds the destination that RewardsNavHost uses as its start route.
 */
package ui.navigation.actions

import app.navigation.TabDestination

object TabRoutes {
    val diaryHomeTab = TabDestination(6, "tabDiaryHome", null)
}
