package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of SelfTrainingSessionListFragment: the self-training routine whose sessions it lists. */
data class SelfTrainingSessionArgs(val id: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfTrainingSessionArgs = SelfTrainingSessionArgs(bundle.getInt("id"))
    }
}
