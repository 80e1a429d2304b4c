package com.zalnerix.rewards.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.rewards.TutorialNavHost
import app.rewards.nav.RewardsTutorialActivityArgs
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.android.ext.android.inject
import settings.SettingsRepository

/**
 * The rewards tutorial. Opened before the rewards ([RewardsTutorialActivityArgs.openBeforeRewards])
 * it starts with the welcome and, once the member has done it, goes on to the rewards hub.
 */
class RewardsTutorialActivity : BaseActivity() {

    val args: RewardsTutorialActivityArgs by navArgs()

    private val settingsRepository: SettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                TutorialNavHost(rememberNavController(), args.openBeforeRewards) {
                    if (args.openBeforeRewards && settingsRepository.getRewardsInfo().isTutorialDone) {
                        startActivity(Intent(this, RewardsActivity::class.java).putExtra("specificNavigation", ""))
                    }
                    finish()
                }
            }
        }
    }
}
