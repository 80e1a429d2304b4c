package app.rewards2

import settings.SettingsRepository

/** The member's data that the rewards screens show: the centre's colours and the rewards flags. */
class UserDataUseCases(private val settingsRepository: SettingsRepository) {

    val corporateColors = CorporateColors()

    fun getUserData(): SettingsRepository.RewardsInfo = settingsRepository.getRewardsInfo()

    inner class CorporateColors {
        fun primaryColor() = settingsRepository.colors.primary()

        fun secondaryColor() = settingsRepository.colors.secondary()
    }
}
