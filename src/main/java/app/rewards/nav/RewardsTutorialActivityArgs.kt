/*
 * Rebuilds RewardsTutorialActivityArgs from a Bundle by reading the openBeforeRewards flag, using
 * false when the key is missing.
 */
package app.rewards.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsTutorialActivityArgs(
    val openBeforeRewards: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsTutorialActivityArgs {
            bundle.setClassLoader(RewardsTutorialActivityArgs::class.java.classLoader)
            val __openBeforeRewards : Boolean
            if (bundle.containsKey("openBeforeRewards")) {
                __openBeforeRewards = bundle.getBoolean("openBeforeRewards")
            } else {
                // This matches the constructor default, so a bundle without the key produces an
                // object equal to RewardsTutorialActivityArgs().
                __openBeforeRewards = false
            }
            return RewardsTutorialActivityArgs(__openBeforeRewards)
        }
    }
}
