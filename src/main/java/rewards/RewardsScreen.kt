/*
 * Renders the rewards history screen. RewardsScreen collects the view model's state and reads the
 * theme color, date pattern and time zone from its progress object. It then passes only plain
 * values to RewardsContent, which holds no state and draws an optional loader plus a lazy list of
 * rows.
 */
package rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import org.koin.androidx.compose.koinViewModel
import app.rewards2.HistoryRewardViewModel

@Composable
fun RewardsScreen(
    rewardsViewModel: HistoryRewardViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    // Collecting the state flow recomposes the screen each time the view model emits new histories
    // or a new flag value.
    val rewardsViewModelState by rewardsViewModel.state.collectAsState()
    val settingsRepository = rewardsViewModel.progress
    val loaderColor = settingsRepository.theme.primaryButtonColor()
    RewardsContent(
        goBack = onBackClick,
        showEmptyState = rewardsViewModelState.showEmptyState,
        histories = rewardsViewModelState.histories,
        pattern = settingsRepository.getDateSettings().date,
        timeZoneData = settingsRepository.timeZone(),
        loaderColor = loaderColor
    )
}

@Composable
fun RewardsContent(
    goBack: () -> Unit,
    showEmptyState: Boolean,
    histories: List<RewardHistory>,
    pattern: String,
    timeZoneData: TimeZoneData,
    loaderColor: Color,
) {
    // The spinner Box is not an either-or branch, because the LazyColumn below is composed in both
    // cases.
    if(showEmptyState) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = loaderColor
            )
        }
    }
    LazyColumn {
        item {
            PointsHistoryItem(onHistoryClick = goBack)
        }

        // With an empty list and the flag false, the no-points message appears; with the flag
        // true, items(0) adds no rows, leaving only the header and placeholder.
        if (histories.isEmpty() && !showEmptyState) {
            item {
                NotMovePointsItem()
            }
        }
        else {
            items(histories.size) { index ->
                RewardHistoryItem(histories, index, pattern, timeZoneData)
            }
        }
        item {
            PlaceholderItem()
        }
    }
}
