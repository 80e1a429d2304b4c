/*
 * Shows a workout's items in a scaffold with a bottom bar supplied by the caller. With no items,
 * it draws its own column: a toolbar with back navigation, then either the workout's image and
 * info (when basicData is present) or a plain title, and then a centered empty-state icon and
 * message. With items, it hands every input to WorkoutLazyColumnContent, which fills a LazyColumn.
 * The flag state remembered here is shared by the toolbar toggle in the empty view and by the list
 * content, so both read and change the same value.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.BasicDataWorkout
import app.workout.coroutines.WorkoutUiState
import app.config.ToolbarConfig
import app.config.toolbar
import app.theme.bodyTextStyle
import app.theme.titleTextStyle

/**
 * The optional arguments default to null or false. Together, basicData, uiState and
 * showContentFlag decide which header and which toolbar action appear.
 */
@Composable
fun WorkoutListScreen(toolbarColor: Long, settings: RegionalConfigurationDataSettings, onBackPressed: () -> Unit, toolbarText: String, toolbarTextAlt: String? = null, isLoadingFlag: Boolean = false, workoutItems: List<WorkoutItem>, showContentFlag: Boolean = false, onClickElementToSheetMenu: (WorkoutItemMenu) -> Unit, uiState: WorkoutUiState? = null, onClickSelectItem: (WorkoutItem) -> Unit, contentBottomBar: @Composable () -> Unit, openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit, basicData: BasicDataWorkout? = null, onClickEditWorkoutItem: (WorkoutItem) -> Unit, onFlagChanged: ((Boolean) -> Unit)? = null) {
    // isLoadingFlag only seeds the state on first composition, because remember has no key, so
    // later changes to that argument are ignored.
    val flagState = remember { mutableStateOf(isLoadingFlag) }
    Scaffold(
        bottomBar = { contentBottomBar() }
    ) { paddingValues ->
        if (workoutItems.isEmpty()) {
            Column(modifier = Modifier.fillMaxSize()) {
                toolbar(
                    ToolbarConfig(
                        titleText = toolbarText,
                        isBack = true,
                        onClickBack = onBackPressed,
                        colorComponent = colorResource(R.color.white),
                        // Toolbar actions only for a basic workout without UI state that is not shown as content
                        iconRight = if (!showContentFlag && basicData != null && uiState == null) {
                            { CheckedToggleContent(flagState, onFlagChanged, basicData, Color(toolbarColor)) }
                        } else {
                            // Every other combination of those three inputs leaves the toolbar
                            // with no right-side action.
                            null
                        }
                    )
                )
                // With basic data, the header shows the workout picture plus its name and
                // description; without it, only a title is shown.
                if (basicData != null) {
                    // ImageRequest.Builder needs the Android context, which is read from the
                    // composition here.
                    val context = LocalContext.current
                    // The image is cropped to fill the full width at a fixed 204 dp height.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            // Placeholder image when the workout has no picture
                            .data(basicData.urlImage ?: "https://media.example/tasks/no-photo.jpg")
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().height(204.dp),
                        contentScale = ContentScale.Crop
                    )
                    ExerciseInfo(ExerciseInfoState(basicData.name, basicData.description, 2))
                } else {
                    // For example, a null toolbarTextAlt shows the toolbar title again as the page
                    // title.
                    Text(
                        text = toolbarTextAlt ?: toolbarText,
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp),
                        style = titleTextStyle()
                    )
                }
                // In the outer column this child takes the height left under the header, so
                // centering places the icon and message in that remaining space.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon and the message below share the block_band colour so the empty
                    // state reads as one unit.
                    Icon(
                        painter = painterResource(R.drawable.ic_weight),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp),
                        tint = colorResource(R.color.block_band)
                    )
                    Spacer(Modifier.height(16.dp))
                    // The message text is centered and padded 16 dp on each side so longer
                    // translations wrap inside the screen.
                    Text(
                        text = stringResource(R.string.txt_info_create_workout_empty),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = bodyTextStyle().copy(
                            color = colorResource(R.color.block_band),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        } else {
            // Only this branch applies the scaffold's padding values to its content.
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // The call returns a content function that is applied at once to this LazyColumn's
                // scope. A null onFlagChanged is passed as a no-op here, while the toolbar toggle
                // in the empty view receives it as given.
                WorkoutLazyColumnContent(
                    0,
                    0,
                    toolbarColor,
                    flagState,
                    settings,
                    uiState,
                    basicData,
                    toolbarText,
                    toolbarTextAlt,
                    workoutItems,
                    onBackPressed,
                    onFlagChanged ?: {},
                    onClickElementToSheetMenu,
                    onClickSelectItem,
                    onClickEditWorkoutItem,
                    openShowExercise,
                    showContentFlag
                )(this)
            }
        }
    }
}
