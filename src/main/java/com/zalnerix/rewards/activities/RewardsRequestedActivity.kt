/*
 * Shows one requested reward: onCreate places the redeem-detail nav host, keyed by the argument's
 * nav key, inside the shared scaffold.
 */
package com.zalnerix.rewards.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.rewards.RedeemDetailNavHost
import app.rewards.nav.RewardsRequestedActivityArgs
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold

/** A reward the member requested ([RewardsRequestedActivityArgs.rewardRequestedNavKey]), which the member can cancel. */
class RewardsRequestedActivity : BaseActivity() {

    val args: RewardsRequestedActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // The trailing lambda is the host's close action and finishes this activity; the
                // NavController is remembered across recompositions.
                RedeemDetailNavHost(rememberNavController(), args.rewardRequestedNavKey) { finish() }
            }
        }
    }
}
