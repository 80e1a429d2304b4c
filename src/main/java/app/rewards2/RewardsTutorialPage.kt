/*
 * One tutorial page, held as Android string and drawable resource IDs.
 */
package app.rewards2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RewardsTutorialPage(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    @StringRes val message: Int,
)
