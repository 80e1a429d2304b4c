/*
 * Starts the rewards flow in Compose: onCreate wraps the nav host in the shared scaffold and gives
 * it the start route plus two callbacks, one that opens the tutorial and one that finishes this
 * activity.
 */
package com.zalnerix.rewards.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.rewards.RewardsNavHost
import app.rewards.nav.RewardsActivityArgs
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold

/** The rewards hub: [RewardsNavHost] from the route of [RewardsActivityArgs.specificNavigation] (its home when blank). */
class RewardsActivity : BaseActivity() {

    val args: RewardsActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // A null route is passed as an empty string; the tutorial opens with
                // openBeforeRewards false, so when it closes it only finishes and the member is
                // back here.
                RewardsNavHost(
                    navController = rememberNavController(),
                    route = args.specificNavigation ?: "",
                    navShowTutorial = {
                        startActivity(Intent(this, RewardsTutorialActivity::class.java).putExtra("openBeforeRewards", false))
                    },
                    closeActivity = { finish() }
                )
            }
        }
    }
}
