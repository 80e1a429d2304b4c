/*
 * Shows a single-score rewards poll in Compose as a view-binding layout with a header, a slider, a
 * close toolbar, and send and skip buttons. The header subtitle mentions reward points only when
 * the member program poll is active. A remembered IntRef carries the slider's latest value from
 * its listener to the send button, which posts that value as the answer to the poll's first score
 * question. Close and skip only report the poll id.
 */
package app.poll.ui

import android.content.res.ColorStateList
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import app.config.ToolbarConfig
import app.config.toolbar
import kotlin.jvm.internal.Ref

@Composable
fun RewardsPollDialog(
    nameCenter: String,
    data: PollDataItem,
    onClickClose: (Int) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (Int) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    primaryColor: Color,
    secondaryColor: Color
) {
    // Remembered so the chosen score survives recomposition; it stays -1 if nothing writes to it
    // before send is tapped.
    val value = remember { Ref.IntRef().also { it.element = -1 } }
    AndroidViewBinding(RewardsPollBindingInflater, modifier =  Modifier.wrapContentSize().background(colorResource(R.color.white))) {
        val context = root.context
        setPrimaryColor(primaryColor.toArgb())
        setSecondaryColor(secondaryColor.toArgb())

        header.headerTitle.text = context.getString(R.string.txt_value)
        // Running on the Boolean only picks the text: with the program active, the subtitle is
        // formatted with the poll's point count; otherwise a fixed message is shown.
        header.headerSubtitle.text = rewardsAppSetting.isActivePollMemberProgram.run {
            if (this) {
                context.getString(
                    R.string.txt_experience_with_us_rewards,
                    rewardsAppSetting.pointsPollMemberNPS
                )
            } else {
                context.getString(R.string.txt_experience_with_us)
            }
        }
        message.text = context.getString(R.string.txt_experience_with_us_msg, nameCenter)
        val primaryColorState = ColorStateList.valueOf(primaryColor.toArgb())
        // Same hue at 60% alpha, used for the slider track and halo so that they read lighter than
        // the thumb.
        val primaryColorStateLight = ColorStateList.valueOf(primaryColor.copy(alpha = 0.6f).toArgb())

        slider.apply {
            thumbTintList = primaryColorState
            trackTintList = primaryColorStateLight
            haloTintList = primaryColorStateLight
        }
        // The listener keeps the value (the fraction dropped, so 7.8 becomes 7) and enables sending.
        slider.clearOnChangeListeners()
        slider.addOnChangeListener(SliderValueListener(this, value))

        composeView.apply {
            setContent {
                toolbar(
                    ToolbarConfig(
                        isClose = true,
                        onClickClose = {
                            onClickClose(data.idPoll)
                        }
                    )
                )
            }
        }

        sendButton.apply {
            setOnClickListener {
                onSendCustomPoll(
                    ParamsAnswerPoll(
                        idPoll = data.idPoll,
                        questionAndAnswers = arrayListOf(
                            QuestionAndAnswer(
                                questionId = data.scoreQuestionCollection.first().idQuestion,
                                responseOpt = value.element.toString()
                            )
                        )
                    )
                )
            }
        }

        skipButton.apply {
            setOnClickListener {
                onClickSkipPoll(data.idPoll)
            }
        }
    }
}
