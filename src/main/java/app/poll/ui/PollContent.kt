/*
 * Shows a poll dialog only while showDialog is true and chooses its body by the poll's typePoll.
 * Type 0 gets CustomPollDialog, 32 and 33 get PollFaceBlockContent, and 35 gets RewardsPollDialog.
 * The caller's close, send and skip callbacks go unchanged to whichever body is chosen, and the
 * colours and rewards settings are forwarded with them.
 */
package app.poll.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun PollContent(
    showDialog: Boolean,
    pollItem: PollDataItem?,
    timeZoneData: TimeZoneData,
    centerName: String,
    onClickClose: (Int) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (Int) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    starColor: Color,
    textColor: Color,
) {
    if (showDialog)
        Dialog(
            {
                // A dismiss request reports the poll id, or -1 when pollItem is null, so the close
                // callback always receives an Int.
                onClickClose(pollItem?.idPoll ?: -1)
            },
            DialogProperties(true)
        ) {
            // A null pollItem, or any typePoll other than 0, 32, 33 or 35, matches no branch and
            // leaves the dialog with no content.
            when (pollItem?.typePoll) {
                0 -> {
                    CustomPollDialog(
                        data = pollItem,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        primaryColor = starColor,
                        secondaryColor = textColor
                    )

                }

                // Types 32 and 33 share one body, which then sets its own subtitle according to
                // the type.
                32,
                33 -> {
                    PollFaceBlockContent(
                        data = pollItem,
                        timeZoneData = timeZoneData,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        starColor = starColor,
                        textColor = textColor,
                        rewardsAppSetting = rewardsAppSetting
                    )
                }

                35 -> {
                    RewardsPollDialog(
                        nameCenter = centerName,
                        data = pollItem,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        rewardsAppSetting = rewardsAppSetting,
                        primaryColor = starColor,
                        secondaryColor = textColor
                    )
                }
            }

        }
}
