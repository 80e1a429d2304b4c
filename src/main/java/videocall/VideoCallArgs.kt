package videocall

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of VideoCallFragment: the call's room ("idRoom"). */
class VideoCallArgs(@JvmField val id: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallArgs = VideoCallArgs(bundle.getString("idRoom").orEmpty())
    }
}
