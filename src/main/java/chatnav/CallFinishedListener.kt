package chatnav

import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import dialogs.InfoDialogFragment

/** The "call finished" dialog's button: the call's screen closes. */
class CallFinishedListener(private val fragment: VideoCallGroupFragment) : InfoDialogFragment.Listener {
    override fun onAccept() = fragment.finishCall()
}
