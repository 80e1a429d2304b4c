/*
 * Rebuilds RewardsActivityArgs from a Bundle by reading the optional specificNavigation string,
 * and falls back to null when the key is absent.
 */
package app.rewards.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsActivityArgs(
    val specificNavigation: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsActivityArgs {
            // Sets the class loader before any read, so the bundle can unpack values whose classes
            // come from this module.
            bundle.setClassLoader(RewardsActivityArgs::class.java.classLoader)
            // A missing key and a key that holds null both end up as null.
            val __specificNavigation : String? = if (bundle.containsKey("specificNavigation")) {
                bundle.getString("specificNavigation")
            } else {
                null
            }
            return RewardsActivityArgs(__specificNavigation)
        }
    }
}
