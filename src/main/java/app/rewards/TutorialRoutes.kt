/*
 * Declares the two tutorial destinations that TutorialNavHost starts from and navigates between.
 */
package app.rewards

import app.navigation.TabDestination

object TutorialRoutes {
    val initRewardsTutorialRoute = TabDestination(
        route = "initRewardsTutorial"
    )
    val rewardsTutorialRoute = TabDestination(
        route = "rewardsTutorial"
    )
}
