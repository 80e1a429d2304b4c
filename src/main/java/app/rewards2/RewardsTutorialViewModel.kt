/*
 * Only holds the two repositories, internal so the tutorial check extension can use them.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import rewardsdata.RewardsRepository
import settings.SettingsRepository

class RewardsTutorialViewModel(
    internal val settingsRepository: SettingsRepository,
    internal val rewardsRepository: RewardsRepository
) : ViewModel()
