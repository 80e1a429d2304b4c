/*
 * Composables for the self-assigned workout library: its top bar, the search header, a greyed
 * placeholder for that header while loading, photo cards for workouts and routines, and a
 * horizontal row of the centre's workouts. None of them keeps state of its own. The selected tab,
 * search text and favourites flag come in as parameters, and every change goes back out through a
 * callback, so the caller owns that state and must pass the new values back in. canAssign decides
 * the bar title, whether the tabs are drawn and whether the filter button can show.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.SearchBar
import app.config.ToolbarConfig
import app.config.toolbar
import app.resttime.PhotoCard
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

/** The library's bar: its title and the back arrow, which closes the library. */
@Composable
fun SelfAssignedTopBar(canAssign: Boolean, closeActivity: () -> Unit) {
    // The title depends only on canAssign, and the back arrow calls closeActivity directly, with
    // no check in between.
    toolbar(
        ToolbarConfig(
            titleText = stringResource(if (canAssign) R.string.txt_self_assigned_workouts else R.string.txt_my_workouts),
            isBack = true,
            onClickBack = closeActivity,
            colorComponent = colorResource(R.color.white)
        )
    )
}

/**
 * The search header: the tabs (the centre's workouts and routines, the member's own; only with the
 * permission to assign), the search by name with the filter button (not on the own tab), and the
 * favourites switch.
 */
@Composable
fun SearchHeader(
    canAssign: Boolean,
    containerColor: Long,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    searchText: String,
    onTextChange: (String) -> Unit,
    openFilterBy: () -> Unit,
    showFavorites: Boolean,
    onFavoritesChange: (Boolean) -> Unit
) {
    // The Long is turned into a Compose colour once and reused as the tint of the tabs, the filter
    // icon and text, and the switch's thumb and track.
    val cardColor = Color(containerColor)
    Column {
        // Without the permission no tabs are drawn, but selectedTabIndex is still passed on and
        // read by the filter check below.
        if (canAssign) {
            TabRow(selectedTabIndex = selectedTabIndex, backgroundColor = Color.Transparent, contentColor = cardColor) {
                // Index 0 is the timetable tab and index 1 the own-workouts tab. onTabSelected
                // receives that index, and the filter check below depends on 1 meaning the
                // member's own tab.
                listOf(R.string.txt_tab_timetable, R.string.txt_my_workouts).forEachIndexed { index, title ->
                    Tab(selected = index == selectedTabIndex, onClick = { onTabSelected(index) }, text = { Text(stringResource(title)) })
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // With the filter button present, the two weights share the row. The search bar gets
            // 2.7 / (2.7 + 1.2), about 69% of the width left after unweighted space, and the
            // button gets the rest. Without the button, the search bar is the only weighted child
            // and fills the row.
            SearchBar(
                Modifier.weight(2.7f),
                stringResource(R.string.txt_filter_search_name),
                searchText,
                stringResource(R.string.txt_look_for_workout),
                onTextChange,
                enabled = true
            )
            // Both conditions must hold. On tab 1, or without canAssign, the button is not
            // composed at all, so openFilterBy cannot be reached from here.
            if (selectedTabIndex != 1 && canAssign) {
                TextButton(onClick = openFilterBy, modifier = Modifier.weight(1.2f).padding(start = 8.dp)) {
                    // The content description is null because the text beside the icon carries the
                    // label.
                    Icon(painterResource(R.drawable.ic_filter), null, tint = cardColor)
                    Text(stringResource(R.string.btn_txt_filter), color = cardColor)
                }
            }
        }
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The switch shows only what showFavorites says. A toggle reaches the caller through
            // onFavoritesChange and becomes visible only once the caller passes the new value back
            // in.
            Switch(
                checked = showFavorites,
                onCheckedChange = onFavoritesChange,
                colors = SwitchDefaults.colors(checkedThumbColor = cardColor, checkedTrackColor = cardColor)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(R.string.txt_show_only_favorite), style = ShopUiHelper.bodyTextStyleBase())
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** Stands in for [SearchHeader] while the library loads: its place, greyed, with nothing to change. */
@Composable
fun LoadingSearchHeader(containerColor: Long) {
    // This placeholder has no tabs and no filter button. The search bar gets empty text and a
    // no-op change handler, so typing changes nothing. The favourites label uses the container
    // colour at 40% alpha.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SearchBar(Modifier.fillMaxWidth(), stringResource(R.string.txt_filter_search_name), "", stringResource(R.string.txt_look_for_workout), {})
        Text(text = stringResource(R.string.txt_show_only_favorite), color = Color(containerColor).copy(alpha = 0.4f))
    }
}

/** A workout's card: its photo and name, with the heart of a favourite unless [favorite] hides it. */
@Composable
fun WorkoutInformation(workout: SelfAssignedWorkout, favorite: Boolean, onClick: () -> Unit) {
    // A null image becomes an empty string before it reaches PhotoCard. This card fills the width,
    // unlike the routine card's fixed width.
    PhotoCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().height(dimensionResource(R.dimen.height_card_self_training)),
        photo = workout.image.orEmpty(),
        onClickCard = onClick
    ) {
        // The workout and the favorite flag are passed through unchanged, and the title composable
        // decides how the heart is drawn.
        SelfAssignedItemTitle(workout, favorite)
    }
}

/** A routine's card; a click gives its id. */
@Composable
fun WorkoutInformation(routine: SelfAssignedRoutine, favorite: Boolean = false, onClick: (Int) -> Unit) {
    // The width is fixed from a dimension resource instead of filling the parent. The click
    // handler is built by RoutineSelectedAction from onClick and this routine.
    PhotoCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).width(dimensionResource(R.dimen.width_card_self_training_workout)).height(dimensionResource(R.dimen.height_card_self_training)),
        photo = routine.image.orEmpty(),
        onClickCard = RoutineSelectedAction(onClick, routine)
    ) {
        // The heart shows only when the routine is a favourite and favorite is false. For example,
        // isFavorite = true with the default favorite = false shows it, and favorite = true hides
        // it.
        app.resttime.titleWithHeart(routine.name, routine.isFavorite && !favorite)
    }
}

/** The centre's workouts in one row under their title; a click opens the template, as in the flat list. */
@Composable
fun SelfAssignedRow(listData: SelfAssignedListData, onClickWorkout: (id: String, modifiable: Boolean) -> Unit) {
    Column {
        SectionTitle(title = stringResource(R.string.title_workout_section_saved_by_other))
        LazyRow {
            // Cards appear in the order of listData.workouts, with no stable key per item.
            items(listData.workouts) { workout ->
                Column(modifier = Modifier.width(dimensionResource(R.dimen.width_card_self_training_workout) + 32.dp)) {
                    // Each cell is 32.dp wider than the card, the card's 16.dp start and end
                    // padding. A click passes the workout's id, or "" when it is null, and always
                    // modifiable = false.
                    WorkoutInformation(workout = workout, favorite = false, onClick = { onClickWorkout(workout.idWorkout.orEmpty(), false) })
                }
            }
        }
    }
}
