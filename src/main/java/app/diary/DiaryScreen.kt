/*
 * Renders the diary section of a home tab. DiaryTabSection collects the diary view model's UI
 * state and picks one of three layouts: a loading placeholder, a titled section with either a
 * photo card or the activity row plus a booking button, or a header with only the activity row.
 * Both section layouts delegate to DiaryActivities, which turns each activity into a DiaryItem
 * whose time and day are formatted in the configured time zone. Tapping an item hands that
 * activity to the caller's navigation callback, and every resume reloads the activities through
 * the view model.
 */
package app.diary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.config.ConfigButton
import app.config.ConfigPlaceholder
import app.config.photoCard
import app.diary.viewmodel.DiaryViewModel
import app.format.reformat
import app.format.reformatLocalized
import app.locale.localizedDateNames
import app.theme.headlineTextStyleH4Gray
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel

/**
 * This layout is used when the home has no booking view. An empty activity list shows the photo
 * card instead of the row, and the booking button appears in both cases.
 */
@Composable
internal fun DiarySectionWithActivities(
    title: String,
    buttonText: String,
    cardTitle: String,
    cardSubtitle: String,
    imageCardUrl: Any,
    activityData: DiaryActivityData,
    timeZone: TimeZoneData,
    background: Long,
    textColor: Long,
    navToBookingDiary: (activity: DiaryActivityDataItem) -> Unit,
    navToBookResource: () -> Unit
) {
    Column(modifier = Modifier) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
            text = title,
            style = headlineTextStyleH4Gray()
        )
        if (activityData.isEmpty()) {
            photoCard(
                photo = imageCardUrl,
                title = cardTitle,
                subtitle = cardSubtitle,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )
        } else {
            DiaryActivities(
                activityData = activityData,
                timeZone = timeZone,
                textColor = background,
                navToBookingDiary = navToBookingDiary
            )
        }
        ConfigButton(
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(R.dimen.margin_general_medium),
                top = 24.dp,
                end = dimensionResource(R.dimen.margin_general_medium)
            ),
            buttonText = buttonText,
            textColor = background,
            backgroundColor = textColor,
            onClickButton = navToBookResource
        )
    }
}

/**
 * Shows a header and the activity row with no button and no empty-state card. DiaryTabSection only
 * calls this when the list has at least one activity.
 */
@Composable
internal fun DiarySectionActivities(
    activityData: DiaryActivityData,
    timeZone: TimeZoneData,
    buttonColor: Long,
    navToBookingDiary: (activity: DiaryActivityDataItem) -> Unit
) {
    Column(modifier = Modifier) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
            text = stringResource(R.string.txt_your_diary_header),
            style = headlineTextStyleH4Gray()
        )
        DiaryActivities(
            activityData = activityData,
            timeZone = timeZone,
            textColor = buttonColor,
            navToBookingDiary = navToBookingDiary
        )
    }
}

/**
 * Emits a spacer and a horizontal list straight into the caller's Column, with no container of its
 * own, so they stack under the caller's header.
 */
@Composable
internal fun DiaryActivities(
    activityData: DiaryActivityData,
    timeZone: TimeZoneData,
    textColor: Long,
    navToBookingDiary: (activity: DiaryActivityDataItem) -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    LazyRow {
        // The leading and trailing 16dp spacers act as edge padding that scrolls with the items
        // instead of clipping them.
        item { Spacer(modifier = Modifier.width(16.dp)) }
        items(activityData) { itemDiaryActivity ->
            val urlImage = itemDiaryActivity.urlImage
                ?: "https://images.example/tasks/no-photo.jpg"
            // Time and day both come from the same timestamp, converted to timeZone.zoneIana. The
            // day also uses localized date names taken from the current Context.
            val date =
                reformat(itemDiaryActivity.date, stringResource(R.string.txt_format_hour), timeZone.zoneIana)
            val day = reformatLocalized(
                itemDiaryActivity.date,
                stringResource(R.string.txt_format_date),
                timeZone.zoneIana,
                localizedDateNames(LocalContext.current)
            )
            val title = itemDiaryActivity.name
            // Wait-queue entries show the item's orderBookingWaitText, or a generic wait-queue
            // string when that is null. Every other action shows the view-reservation label.
            val subtitle = if (itemDiaryActivity.action == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id)
                itemDiaryActivity.orderBookingWaitText ?: stringResource(R.string.txt_in_wait_queue)
            else stringResource(R.string.txt_show_reservation)
            DiaryItem(
                urlImage = urlImage,
                date = date,
                day = day,
                title = title,
                subtitle = subtitle,
                textColor = textColor,
                onNavigate = {
                    navToBookingDiary(itemDiaryActivity)
                }
            )
        }
        item { Spacer(modifier = Modifier.width(16.dp)) }
    }
}

@Composable
internal fun DiaryTabSection(
    section: HomeTabSection,
    isHomeWithBooking: Boolean,
    background: Long,
    textColor: Long,
    onNavItemSchedule: (activity: DiaryActivityDataItem) -> Unit,
    navToBookingDiary: () -> Unit,
    viewModel: DiaryViewModel = koinViewModel()
) {
    // Recomposes whenever the view model emits a new UI state.
    val uiState by viewModel.uiState.collectAsState()
    val settingsUseCase = viewModel.settingsRepository

    // Branch order matters. When isHomeWithBooking is false, one of the first two branches always
    // matches, so the third only runs in booking mode. In booking mode a load shows no
    // placeholder, and a null or empty list renders nothing.
    when {
        uiState.isLoading.and(isHomeWithBooking.not()) -> ConfigPlaceholder(textColor = background)
        isHomeWithBooking.not() -> DiarySectionWithActivities(
            title = section.name.orEmpty(),
            buttonText = section.button1Text.orEmpty(),
            cardTitle = section.cardTitle.orEmpty(),
            cardSubtitle = section.cardSubtitle.orEmpty(),
            imageCardUrl = section.image?.url
                ?: "https://images.example/tasks/no-photo.jpg",
            activityData = uiState.activityData ?: DiaryActivityData(),
            timeZone = settingsUseCase.timeZone(),
            background = background,
            textColor = textColor,
            navToBookingDiary = onNavItemSchedule,
            navToBookResource = navToBookingDiary
        )
        uiState.activityData.isNullOrEmpty().not() ->
            DiarySectionActivities(
                activityData = uiState.activityData ?: DiaryActivityData(),
                timeZone = settingsUseCase.timeZone(),
                buttonColor = background,
                navToBookingDiary = onNavItemSchedule
            )
    }
    // Reload the diary every time the screen resumes
    OnLifecycleEvent { event ->
        when (event) {
            // Other lifecycle events are ignored. The load receives the same isHomeWithBooking
            // flag that chose the layout above.
            Lifecycle.Event.ON_RESUME -> viewModel.loadDiaryActivities(isHomeWithBooking)
            else -> Unit
        }
    }
}
