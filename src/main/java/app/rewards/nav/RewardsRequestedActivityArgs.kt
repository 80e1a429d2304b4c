/*
 * Rebuilds RewardsRequestedActivityArgs from a Bundle in which rewardRequestedNavKey is a
 * required, non-null RedeemViewData. fromBundle checks that the key exists, then that
 * RedeemViewData is Parcelable or Serializable, then casts the stored value and rejects null. Each
 * failed step throws instead of returning a default.
 */
package app.rewards.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import java.io.Serializable

data class RewardsRequestedActivityArgs(
    val rewardRequestedNavKey: RedeemViewData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsRequestedActivityArgs {
            bundle.setClassLoader(RewardsRequestedActivityArgs::class.java.classLoader)
            val __redeemViewData : RedeemViewData?
            if (bundle.containsKey("rewardRequestedNavKey")) {
                // The check looks at the class, not the stored value, so every call gets the same
                // result. When it fails, UnsupportedOperationException is thrown even though the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(RedeemViewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RedeemViewData::class.java)) {
                    // If the stored value has some other type, this cast throws
                    // ClassCastException.
                    __redeemViewData = bundle.get("rewardRequestedNavKey") as RedeemViewData?
                } else {
                    throw UnsupportedOperationException(RedeemViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardRequestedNavKey\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null reaches this point and is rejected, because the
            // property is non-null.
            if (__redeemViewData == null) {
                throw IllegalArgumentException("Argument \"rewardRequestedNavKey\" is marked as non-null but was passed a null value.")
            }
            return RewardsRequestedActivityArgs(__redeemViewData)
        }
    }
}
