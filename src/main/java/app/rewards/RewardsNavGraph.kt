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
import rewards.rewardsScreen
import rewards.tutorialScreen

@Composable
fun RewardsNavHost(
    navController: NavHostController,
    route : String = "",
    navShowTutorial: () -> Unit,
    closeActivity: () -> Unit
) {
    // An empty or whitespace-only route falls back to the rewards home. A non-blank one must match
    // a route registered below or NavHost cannot start.
    val startDestination = route.ifBlank {
        RewardsRoutes.rewardsRoute.route
    }
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(RewardsRoutes.rewardsRoute){
            RewardsHome(
                onClose = {
                    if (!navController.popBackStack()) {
                        // popBackStack returns false when there is nothing left to pop, meaning
                        // this is the start destination, so the whole activity is closed instead.
                        closeActivity()
                    }
                },
                onGoToReferrals = { urlAmbassador ->
                    navController.navigate(RewardsRoutes.referralsRoute.buildLink(urlAmbassador))
                },
                openRedeemAction = {
                    navController.navigate(RewardsRoutes.showRewardsRoute.route)
                },
                openHistoryRewardsAction = {
                    navController.navigate(RewardsRoutes.historyRewardsRoute.route)
                },
                navigateTutorialAction = navShowTutorial
            )
        }
        composable(RewardsRoutes.showRewardsRoute) {
            RewardRedeemScreen(
                onBackDetail = {
                    if (!navController.popBackStack()) {
                        closeActivity()
                    }
                },
                onNavigateDetailRequest = { rewardProduct, currentPoints ->
                    navController.navigate(
                        RewardsRoutes.showRewardDetailRoute.buildLink(
                            rewardProduct,
                            currentPoints
                        )
                    )
                }
            )
        }
        composable(RewardsRoutes.showRewardDetailRoute) {
            RedeemScreen(
                currentPoints = it.arguments?.getInt("currentPoints") ?: 0,
                rewardProduct = it.arguments?.getParcelableCompat<RewardRedeemProduct>("rewardProduct"),
                onClose = {
                    if (!navController.popBackStack()) {
                        closeActivity()
                    }
                }
            )
        }
        composable(RewardsRoutes.referralsRoute) {
            ReferralsScreen(
                onClose = {
                    if (!navController.popBackStack()) {
                        closeActivity()
                    }
                },
                urlAmbassador = it.arguments?.getString("urlAmbassador", "") ?: ""
            )
        }
        composable(RewardsRoutes.historyRewardsRoute) {
            rewardsScreen(
                onClose = {
                    if (!navController.popBackStack()) {
                        closeActivity()
                    }
                }
            )
        }

        composable(RewardsRoutes.showRewardRequestedDetailRoute) {
            RedeemDetailScreen(
                redeemViewData = it.arguments?.getParcelableCompat("redeemViewData"),
                onClose = {
                    if (!navController.popBackStack()) {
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
        composable(RewardsRoutes.showRewardRequestedDetailRoute) {
            // The data comes from the caller rather than route arguments. This is the only
            // destination, so closing pops nothing and ends the activity.
            RedeemDetailScreen(
                redeemViewData = redeemViewData,
                onClose = {
                    if (!navController.popBackStack()) {
                        closeActivity()
                    }
                }
            )
        }
    }
}

@Composable
fun TutorialNavHost(
    navController: NavHostController,
    isInitTutorial: Boolean = false,
    closeActivity: () -> Unit
) {
    // Only the init start route leads on to the other tutorial screen. Starting directly at
    // rewardsTutorial skips the intro.
    val startDestination = if (isInitTutorial) {
        TutorialRoutes.initRewardsTutorialRoute.route
    } else {
        TutorialRoutes.rewardsTutorialRoute.route
    }
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(TutorialRoutes.initRewardsTutorialRoute) {
            tutorialScreen {
                // Removing the init tutorial (inclusive) leaves rewardsTutorial at the bottom, so
                // its back action closes the activity instead of replaying the intro.
                // launchSingleTop stops a repeated call from stacking a second copy.
                navController.navigate(TutorialRoutes.rewardsTutorialRoute.route) {
                    popUpTo(TutorialRoutes.initRewardsTutorialRoute.route) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }

            }
        }
        composable(TutorialRoutes.rewardsTutorialRoute) {
            RewardsTutorialScreen{
                if (!navController.popBackStack()) {
                    closeActivity()
                }
            }
        }
    }
}
