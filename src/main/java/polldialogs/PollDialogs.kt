/*
 * Hosts a poll in a DialogFragment whose view is a ComposeView, and each subclass draws its poll
 * with a composable. The subclass passes that composable the close, skip and send lambdas built
 * here from the ResultPollData. Each lambda dismisses the dialog first and then calls the matching
 * listener held in that data. The caller sets pollData, and any subclass field, before the content
 * is composed. The injected SettingsRepository gives the colours, the config and the fallback time
 * zone.
 */
package polldialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.poll.ui.PollFaceBlockContent
import app.poll.ui.RewardsPollDialog
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ResultPollData
import org.koin.android.ext.android.inject
import settings.SettingsRepository

/**
 * A poll of the diary in a dialog: its send, skip and close leave the dialog and run what
 * [pollData] holds for them.
 */
abstract class PollDialog : DialogFragment() {

    var pollData: ResultPollData? = null

    protected val settingsRepository: SettingsRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // A null pollData leaves the dialog empty; pollData is a plain field, so setting it
            // after the first composition does not redraw.
            setContent { pollData?.let { Poll(it) } }
        }

    @Composable
    protected abstract fun Poll(data: ResultPollData)

    protected fun close(data: ResultPollData): (Int) -> Unit = { dismiss(); data.clickClosePollListener.onClick(it) }

    protected fun skip(data: ResultPollData): (Int) -> Unit = { dismiss(); data.onSkipPollListener.onClickSkipPoll(it) }

    /**
     * onAnswerPollListener may be null, and then the answer goes nowhere once the dialog is
     * dismissed.
     */
    protected fun send(data: ResultPollData): (ParamsAnswerPoll) -> Unit = { dismiss(); data.onAnswerPollListener?.onAnswerPoll(it) }
}

/** A class's or a service's poll (types 32 and 33): five stars. */
class ClassPollDialog : PollDialog() {

    var timeZone: TimeZoneData? = null

    @Composable
    override fun Poll(data: ResultPollData) = PollFaceBlockContent(
        data.pollDataItem, timeZone ?: settingsRepository.timeZone(), close(data), send(data), skip(data),
        settingsRepository.getConfigFromStorage(), settingsRepository.colors.primary(), settingsRepository.colors.secondary()
    )
}

/** The centre's poll (type 35): a score from 0 to 10. */
class CenterPollDialog : PollDialog() {

    var centerName: String = ""

    @Composable
    override fun Poll(data: ResultPollData) = RewardsPollDialog(
        centerName, data.pollDataItem, close(data), send(data), skip(data),
        settingsRepository.getConfigFromStorage(), settingsRepository.colors.primary(), settingsRepository.colors.secondary()
    )
}
