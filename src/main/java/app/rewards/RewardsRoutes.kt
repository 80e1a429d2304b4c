/*
 * Defines the rewards navigation destinations as TabDestination values, each with a route name and
 * optional typed arguments. RewardsNavGraph passes them to tab and builds navigate targets from
 * them.
 */
package app.rewards

import androidx.navigation.NavType
import app.navigation.RouteArgument
import app.navigation.TabDestination

object RewardsRoutes {
    val rewardsRoute = TabDestination(
        route = "rewards"
    )

    val showRewardsRoute = TabDestination(
        route = "showRewards"
    )

    /**
     * RewardsNavHost reads these arguments back by the same names, so renaming one here requires
     * changing the matching bundle key there.
     */
    val showRewardDetailRoute = TabDestination(
        route = "showRewardDetail",
        arguments = listOf(
            RouteArgument("rewardProduct", NavType.StringType),
            RouteArgument("currentPoints", NavType.IntType)
        )
    )

    val referralsRoute = TabDestination(
        route = "referrals",
        arguments = listOf(
            RouteArgument("urlAmbassador", NavType.StringType)
        )
    )

    val historyRewardsRoute = TabDestination(
        route = "historyRewards"
    )

    val showRewardRequestedDetailRoute = TabDestination(
        route = "showRewardRequestedDetail",
        arguments = listOf(
            RouteArgument("redeemViewData", NavType.StringType)
        )
    )

}
