/*
 * Renders one reward-history entry as a selection field inside a lazy list. It reads
 * histories[index] and formats its UTC action date with pattern in the IANA zone from
 * timeZoneData. It shows the reason as the title, the date as the subtitle and the signed points
 * count at the end.
 */
package rewards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.config.showSelectionField
import utils.DateUtils
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory

@Composable
internal fun LazyItemScope.RewardHistoryItem(
    histories: List<RewardHistory>,
    index: Int,
    pattern: String,
    timeZoneData: TimeZoneData,
) {
    // index must fall within histories, or this lookup throws.
    val history = histories[index]
    val points =
        stringResource(
            R.string.txt_points_count,
            history.points,
        )
    val title = history.reason
    val date =
        DateUtils.formatDate(
            dateTimeUTC = history.dateAction,
            pattern = pattern,
            timeZoneAPI = timeZoneData.timeZoneByIana,
        )
    // Only positive amounts get a leading plus: 5 shows as "+" before the formatted text, while 0
    // and -3 show the formatted text unchanged.
    val mPoints =
        if (history.points > 0) {
            "+$points"
        } else {
            points
        }
    val description = history.observation
    val extraInfo = history.staffAction
    val subtitleExtraInfo = history.staffAction
    // A null or blank staffAction picks the mobile icon; any other value picks the trainer icon.
    val icon =
        if (subtitleExtraInfo == null || subtitleExtraInfo.isBlank()) {
            R.drawable.ic_mobile
        } else {
            R.drawable.ic_trainer
        }

    showSelectionField(
        title = title,
        subtitle = date,
        textEnd = mPoints,
        subtitleExtraInfo = description,
        extraInfo = extraInfo,
        rightIcon = painterResource(icon),
    )
}
