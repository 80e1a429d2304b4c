/*
 * Shows a star-rating poll by inflating a view-binding layout inside Compose and filling it in
 * from code. The update block tints the stars and text and mounts a Compose toolbar whose close
 * action reports the poll id. It also sets the header strings by type and rewards setting, wires
 * the star, send and skip clicks, and rebuilds a details list of date, time range, room and staff
 * rows. The star listeners and the send listener all receive the same remembered IntRef that holds
 * the selected star index.
 */
package app.poll.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.config.ToolbarConfig
import app.config.toolbar
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollInfoDetail
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import com.zalnerix.diary.databinding.ItemPollInfoDetailBinding
import kotlin.jvm.internal.Ref
import utils.DateUtils
import utils.formatDate
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun PollFaceBlockContent(
    data: PollDataItem,
    timeZoneData: TimeZoneData,
    onClickClose: (Int) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (Int) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    starColor: Color,
    textColor: Color,
) {
    // Index of the selected star, -1 while none is selected
    val indexStarSelected = remember {
        // remember keeps this one IntRef across recompositions, so listeners created on later
        // update runs share the same object; writes to it do not trigger recomposition.
        Ref.IntRef().also {
            it.element = -1
        }
    }

    // The update block below can run again on recomposition, so it reassigns every listener and
    // clears detailsContainer before refilling it.
    AndroidViewBinding(
        factory = PollFaceBlockInflater,
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(R.color.white))
    ) {
        val context = root.context

        val modifierColor = starColor.toArgb()
        setStarColor(modifierColor)

        val textColorArgb = textColor.toArgb()
        setTextColor(textColorArgb)

        // The five star views are collected only once, on first access through value, and the same
        // Lazy is handed to every star listener.
        val listStars = lazy(StarViewsProvider(this))
        composeView.setContent {
            toolbar(
                config = ToolbarConfig(
                    onClickClose = ClosePollAction(
                        onPollSelected = onClickClose,
                        pollItem = data
                    ),
                    isClose = true,
                )
            )
        }
        with(header.headerDoubleTextBinding) {
            // Any typePoll other than 32 or 33 leaves the header texts as the layout inflated
            // them.
            when (data.typePoll) {
                32 -> {
                    titleView.text = context.getString(R.string.txt_comment_on)
                    // With the member program active, the subtitle includes
                    // pointsPollMemberActivity for type 32; type 33 uses pointsPollMemberServices
                    // instead.
                    subtitleView.text = if (rewardsAppSetting.isActivePollMemberProgram)
                        context.getString(
                            R.string.txt_today_class_rewards,
                            rewardsAppSetting.pointsPollMemberActivity
                        )
                    else
                        context.getString(R.string.txt_today_class)
                }

                33 -> {
                    titleView.text = context.getString(R.string.txt_comment_on)
                    subtitleView.text = if (rewardsAppSetting.isActivePollMemberProgram)
                        context.getString(
                            R.string.txt_attention_received_rewards,
                            rewardsAppSetting.pointsPollMemberServices
                        )
                    else
                        context.getString(R.string.txt_attention_received)
                }
            }
        }
        feedback.text = context.getString(R.string.txt_feedback)

        // starColor.value is Compose's packed ULong colour converted to Long here, not the ARGB
        // int computed above for setStarColor.
        listStars.value.forEach {
            it.setOnClickListener(
                StarRatingClickListener(
                    indexStarSelected,
                    starColor.value.toLong(),
                    this,
                    listStars
                )
            )
        }
        // The send listener receives the same IntRef as the star listeners, along with the poll
        // data and 0.
        sendButton.setOnClickListener(
            CategoryFilterClickListener(
                onSendCustomPoll,
                data,
                context,
                indexStarSelected,
                0
            )
        )
        skipButton.setOnClickListener {
            onClickSkipPoll(data.idPoll)
        }

        // Poll Info
        title.text = data.infoDetail.name
        // Both clock times are formatted in the zone named by timeZoneByIana; for example, a start
        // of 09:00 and an end of 10:00 give the duration row "09:00 - 10:00".
        val startTime =
            DateUtils.parseDate(data.infoDetail.dateStart)
                .formatDate("HH:mm", timeZoneData.timeZoneByIana)
        val endTime =
            DateUtils.parseDate(data.infoDetail.dateEnd)
                .formatDate("HH:mm", timeZoneData.timeZoneByIana)
        // dateStart is parsed a second time to get the calendar day, in the same zone as the times
        // above.
        val startDate =
            DateUtils.parseDate(data.infoDetail.dateStart)
                .formatDate("dd-MM-yyyy", timeZoneData.timeZoneByIana)

        // The order of this list is the display order: date, time range, room, then staff.
        val listItems = arrayListOf(
            PollInfoDetail(
                startDate,
                PollInfoDetailType.POLL_INFO_DATE
            ),
            PollInfoDetail(
                "$startTime - $endTime",
                PollInfoDetailType.POLL_INFO_DURATION
            ),
            PollInfoDetail(
                data.infoDetail.roomName,
                PollInfoDetailType.POLL_INFO_ROOM
            ),
            PollInfoDetail(
                data.infoDetail.staff,
                PollInfoDetailType.POLL_INFO_TECHNICAL
            )
        )

        // One params object, sized by the separator dimension truncated to whole pixels, is reused
        // for every separator.
        val separatorLayoutParams = context.resources?.let {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // width
                it.getDimension(R.dimen.distance_item_booking_separator).toInt() // height
            )
        }
        detailsContainer.apply {
            // Clearing first stops repeated update runs from stacking duplicate rows.
            removeAllViews()
            listItems.forEachIndexed { index, pollInfoDetail ->
                val inflater = ItemPollInfoDetailBinding.inflate(LayoutInflater.from(context))
                with(inflater) {
                    val view = inflater.root
                    // Each row's label and icon come from its detail type's resources, and its
                    // value comes from info.
                    title.text =
                        view.context.getString(pollInfoDetail.type.resourceString)
                    info.text = pollInfoDetail.info
                    image.setImageResource(pollInfoDetail.type.resourceImage)
                }
                addView(
                    inflater.root
                )
                // Separators go only between rows, so the four rows get three separators.
                if (index != listItems.size - 1) {
                    val separatorView = View.inflate(
                        context,
                        R.layout.item_separator,
                        null
                    )

                    addView(
                        separatorView,
                        separatorLayoutParams
                    )
                }
            }
        }
    }

}
