/*
 * Builds three Compose navigation hosts for rewards: the main rewards flow, a single-screen redeem
 * detail, and the tutorial. Routes come from RewardsRoutes and TutorialRoutes, both for each tab
 * block and for navController.navigate calls. Screens with arguments read them from the entry's
 * bundle under the names those route objects declare. The back callbacks pop the stack and call
 * closeActivity when nothing was popped or the stack is left empty, so leaving the first screen
 * ends the hosting activity.
 */
package app.rewards

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import rewards.RedeemDetailScreen
import rewards.RedeemScreen
import rewards.ReferralsScreen
import rewards.RewardRedeemScreen
import rewards.RewardsHome
import app.rewards.RewardsTutorialScreen
import rewards.RewardsScreen
import rewards.TutorialScreen
import extensions.getParcelableCompat
import extensions.tab

@Composable
fun RewardsNavHost(
    navController: NavHostController,
    route : String = "",
    navShowTutorial: () -> Unit,
    closeActivity: () -> Unit
) {
    // A blank route, including the default empty string, falls back to the rewards home; any other
    // value has to name a route registered below.
    val startDestination = route.ifBlank {
        RewardsRoutes.rewardsRoute.route
    }
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // The home is the default start; its callbacks push referrals with the ambassador URL
        // passed through buildLink, the redeem list and the history, while the tutorial is handed
        // to navShowTutorial outside this graph.
        tab(RewardsRoutes.rewardsRoute){
            RewardsHome(
                onBackClick = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        // Popping the start destination leaves nothing on the back stack (and with
                        // nothing to pop popBackStack returns false), so the activity is closed.
                        closeActivity()
                    }
                },
                onClickReferrals = { urlAmbassador ->
                    navController.navigate(RewardsRoutes.referralsRoute.buildLink(urlAmbassador))
                },
                onClickShowRewards = {
                    navController.navigate(RewardsRoutes.showRewardsRoute.route)
                },
                onClickHistoryRewards = {
                    navController.navigate(RewardsRoutes.historyRewardsRoute.route)
                },
                onClickShowTutorial = navShowTutorial
            )
        }
        tab(RewardsRoutes.showRewardsRoute) {
            // Choosing a reward pushes the detail destination, passing both the product and the
            // current points through buildLink.
            RewardRedeemScreen(
                onBackScreen = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        closeActivity()
                    }
                },
                onClickReward = { rewardProduct, currentPoints ->
                    navController.navigate(
                        RewardsRoutes.showRewardDetailRoute.buildLink(
                            rewardProduct,
                            currentPoints
                        )
                    )
                }
            )
        }
        tab(RewardsRoutes.showRewardDetailRoute) {
            // The arguments are read under the names declared in showRewardDetailRoute; with no
            // bundle, points falls back to 0 and product is null.
            RedeemScreen(
                points = it.arguments?.getInt("currentPoints") ?: 0,
                product = it.arguments?.getParcelableCompat<RewardRedeemProduct>("rewardProduct"),
                onBackClick = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        closeActivity()
                    }
                }
            )
        }
        tab(RewardsRoutes.referralsRoute) {
            // getString returns the empty default when the key is absent, and the elvis covers a
            // null bundle, so the screen always gets a non-null URL.
            ReferralsScreen(
                onBackClick = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        closeActivity()
                    }
                },
                urlAmbassador = it.arguments?.getString("urlAmbassador", "") ?: ""
            )
        }
        tab(RewardsRoutes.historyRewardsRoute) {
            RewardsScreen(
                onBackClick = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        closeActivity()
                    }
                }
            )
        }

        // No navigate call in this host targets this destination; its data is read from the
        // entry's arguments under redeemViewData.
        tab(RewardsRoutes.showRewardRequestedDetailRoute) {
            RedeemDetailScreen(
                data = it.arguments?.getParcelableCompat("redeemViewData"),
                onBackClick = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        closeActivity()
                    }
                }
            )
        }

    }
}

@Composable
fun RedeemDetailNavHost(
    navController: NavHostController,
    redeemViewData: RedeemViewData,
    closeActivity: () -> Unit
) {
    val startDestination = RewardsRoutes.showRewardRequestedDetailRoute.route
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        tab(RewardsRoutes.showRewardRequestedDetailRoute) {
            // The data comes from the caller rather than route arguments. This is the only
            // destination, so closing empties the back stack and ends the activity.
            RedeemDetailScreen(
                data = redeemViewData,
                onBackClick = {
                    if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                        closeActivity()
                    }
                }
            )
        }
    }
}

/**
 * Starts at rewardsTutorial, or first shows initRewardsTutorial when isInitTutorial is true.
 */
@Composable
fun TutorialNavHost(
    navController: NavHostController,
    isInitTutorial: Boolean = false,
    closeActivity: () -> Unit
) {
    val startDestination = if (isInitTutorial) {
        TutorialRoutes.initRewardsTutorialRoute.route
    } else {
        TutorialRoutes.rewardsTutorialRoute.route
    }
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        tab(TutorialRoutes.initRewardsTutorialRoute) {
            TutorialScreen {
                // Trace: the stack [initRewardsTutorial] becomes [rewardsTutorial], because
                // popUpTo with inclusive removes the init entry before the push; launchSingleTop
                // prevents a second rewardsTutorial entry if one is already on top.
                navController.navigate(TutorialRoutes.rewardsTutorialRoute.route) {
                    popUpTo(TutorialRoutes.initRewardsTutorialRoute.route) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }

            }
        }
        tab(TutorialRoutes.rewardsTutorialRoute) {
            RewardsTutorialScreen{
                // From either start, rewardsTutorial ends up as the only entry, so closing it
                // empties the stack and ends the activity.
                if (!navController.popBackStack() || navController.currentBackStackEntry == null) {
                    closeActivity()
                }
            }
        }
    }
}
