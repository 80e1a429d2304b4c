/*
 * Shows the planned workout for one booked calendar slot. Koin creates the view model and passes
 * it the slot's id as its parameter. The screen collects the view model's uiState and picks one of
 * three bodies: a spinner while loading, the generic error text, or the workout's name, its
 * optional description and a flat list of rows. The back arrow finishes the activity in every
 * state.
 */
package com.zalnerix.workout.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel
import com.proyecto.easyfitmx.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The workout that the centre planned for a booked class of the calendar: its name, description
 * and rows (blocks, exercises and the exercises of super-series), in order.
 */
@Composable
internal fun WorkoutCalendarDetailScreen(
    activity: WorkoutDetailsInCalendarActivity,
    viewModel: WorkoutDetailsInCalendarViewModel = koinViewModel { parametersOf(activity.params.slotId) }
) {
    // collectAsState recomposes the screen each time uiState emits, so the loading, error and
    // content bodies follow the view model as it changes.
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.padding(16.dp)) {
        IconButton(onClick = { activity.finish() }) {
            Icon(painter = painterResource(id = R.drawable.ic_arrow_left_header), contentDescription = stringResource(R.string.txt_back))
        }
        val workout = state.workout?.workout
        // The loading branch is checked first, so while loading is true neither error nor workout
        // is looked at. A missing workout falls through to the error text instead of an empty
        // page.
        when {
            state.loading -> CircularProgressIndicator()
            state.error || workout == null -> Text(stringResource(R.string.txt_generic_error_message))
            else -> {
                Text(workout.name, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                workout.description?.let { Text(it) }
                // Each detail yields at most one block row (flag true) and one exercise row (flag
                // false), in that order. A super-series adds its name as a flagged row, then its
                // exercises' titles. Entries without a name or title are dropped. Example: a
                // detail with block "Warm-up" and exercise "Squat" gives [("Warm-up", true),
                // ("Squat", false)].
                val rows = workout.details.flatMap { detail ->
                    listOfNotNull(detail.block?.name?.let { it to true }, detail.exercise?.title?.let { it to false }) +
                        detail.superSerie?.let { superSerie ->
                            listOfNotNull(superSerie.name?.let { it to true }) +
                                superSerie.exercises.mapNotNull { it.title?.let { title -> title to false } }
                        }.orEmpty()
                }
                LazyColumn(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    // Each pair is split into the row's text and whether it is drawn bold, which
                    // is true for block and super-series names.
                    items(rows) { (text, isBlock) ->
                        Text(
                            text,
                            modifier = Modifier.padding(vertical = 4.dp),
                            fontWeight = if (isBlock) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}
