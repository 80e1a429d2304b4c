package ui.call

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.videocall.timer.TimerGetVideoCallViewModel
import app.videocall.timer.VideoCallRepository
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The incoming-call prompt over the home screen while a professional has a room open for the
 * member (asked every 10 s); accepting or skipping answers the call, and the prompt closes.
 * Once accepted, the call's screen opens over the home screen and joins the room.
 */
@Composable
fun IncomingCallPrompt(
    viewModel: TimerGetVideoCallViewModel = koinViewModel(),
    repository: VideoCallRepository = koinInject()
) {
    val room by viewModel.roomActiveFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current as FragmentActivity
    val call = room ?: return
    val answer = { accept: Boolean ->
        { idRoom: String ->
            viewModel.answered()
            scope.launch {
                repository.answer(idRoom, accept)
                if (accept) activity.supportFragmentManager.commit {
                    add(android.R.id.content, VideoCallGroupFragment::class.java, bundleOf("idRoom" to idRoom))
                    addToBackStack(null)
                }
            }
            Unit
        }
    }
    Dialog(onDismissRequest = {}) {
        showIncomingCallDialog(call.name, call.urlPhoto ?: "", call.idRoom, Color.White, answer(true), answer(false))
    }
}
