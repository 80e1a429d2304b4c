package polls

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.polls.ResultPollData
import polldialogs.PollDialog

/** A custom poll (type 0): its questions, each with its answers. */
class CustomPollDialog : PollDialog() {

    @Composable
    override fun Poll(data: ResultPollData) = app.poll.ui.CustomPollDialog(
        data.pollDataItem, close(data), send(data), skip(data),
        settingsRepository.colors.primary(), settingsRepository.colors.secondary()
    )
}
