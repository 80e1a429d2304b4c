/*
 * Draws the booking screen from the view model's uiState flow and recomposes whenever a new state
 * arrives. Every action except opening the filters goes straight to a view model method: tabs, day
 * changes, filter clicks, favourites, booking, the waiting list, cancelling, choosing a place, and
 * closing dialogs. The screen only reads the tab, date, filters, schedules, favourites, placesOf
 * and isError back from the state. The filters panel's open flag is the one value kept locally.
 * TabButton, ScheduleList and ScheduleCard split the drawing, and the place dialog and the error
 * alert are drawn over the main column.
 */
package com.zalnerix.elbemex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.booking.WaitingListAction
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import app.theme.titleTextStyle
import app.ui.components.SectionDivider
import app.ui.place.BookingPlaceGrid
import app.ui.place.PlaceSelectionHeader
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import elbemex.FiltersPanel
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The booking screen: the timetable of a day (a day back or on, the filters) or the member's
 * reservations, each class with what the member can do in it, and the room map of a class being
 * booked.
 */
@Composable
fun ElbeMexScreen(viewModel: ElbeMexViewModel, color: Color) {
    val state by viewModel.uiState.collectAsState()
    // The flag is held locally, not in the view model: remember keeps it across recompositions but
    // not after the screen leaves the composition.
    val showFilters = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row {
            TabButton(stringResource(R.string.txt_timetable), state.tab == ElbeMexAction.TIMETABLE, color) {
                viewModel.showTab(ElbeMexAction.TIMETABLE)
            }
            TabButton(stringResource(R.string.txt_my_reservations), state.tab == ElbeMexAction.MY_RESERVATIONS, color) {
                viewModel.showTab(ElbeMexAction.MY_RESERVATIONS)
            }
        }
        SectionDivider(Modifier.fillMaxWidth())
        // The timetable tab shows either the filters panel or the day's classes, never both. The
        // other tab lists the reservations.
        if (state.tab == ElbeMexAction.TIMETABLE) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // changeDay gets a signed offset: -1 for the previous day and 1 for the next.
                TextButton(onClick = { viewModel.changeDay(-1) }) { Text(stringResource(R.string.txt_previous_day), color = color) }
                // The date always uses Spanish weekday and month names in full, whatever the
                // device's language.
                Text(
                    state.date.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale("es"))),
                    modifier = Modifier.weight(1f),
                    style = bodyTextStyle()
                )
                TextButton(onClick = { viewModel.changeDay(1) }) { Text(stringResource(R.string.txt_next_day), color = color) }
            }
            TextButton(onClick = { showFilters.value = !showFilters.value }) {
                Text(stringResource(R.string.txt_filters), color = color)
            }
            if (showFilters.value) {
                // Colours are passed as ARGB ints widened to Long, the form FiltersPanel takes.
                FiltersPanel(
                    groups = state.groups,
                    activities = state.activities,
                    selectedColor = color.toArgb().toLong(),
                    unselectedColor = Color.Gray.toArgb().toLong(),
                    onClickGroup = viewModel::onClickGroup,
                    onClickActivity = viewModel::onClickActivity
                )
            } else {
                // withDate is false here because every row belongs to the day shown above, so rows
                // print only times.
                ScheduleList(state.visibleSchedules, state.favorites, false, color, viewModel, R.string.txt_no_classes)
            }
        } else {
            // withDate is true here, so each reservation row is prefixed with its own date.
            ScheduleList(state.reservations, state.favorites, true, color, viewModel, R.string.txt_no_reservations)
        }
    }
    // While placesOf is non-null, a dialog shows the room map of that class; only the map half of
    // the pair is used. Dismissing the dialog calls closePlaces.
    state.placesOf?.let { (_, map) ->
        Dialog(onDismissRequest = viewModel::closePlaces) {
            // The fixed 420 dp height gives the weighted grid a bounded space to fill below the
            // header.
            Column(modifier = Modifier.fillMaxWidth().height(420.dp).padding(8.dp)) {
                PlaceSelectionHeader()
                BookingPlaceGrid(
                    modifier = Modifier.weight(1f),
                    mapColor = color,
                    labelColor = Color.DarkGray,
                    onClickPlaces = viewModel::bookPlace,
                    bookingPlacesMap = map
                )
            }
        }
    }
    // The alert shows as long as isError is true, and both the dismiss request and the accept
    // button call dismissError.
    if (state.isError) {
        AlertDialog(
            onDismissRequest = viewModel::dismissError,
            text = { Text(stringResource(R.string.txt_booking_error), style = bodyTextStyle()) },
            confirmButton = { TextButton(onClick = viewModel::dismissError) { Text(stringResource(R.string.btn_txt_accept)) } }
        )
    }
}

@Composable
private fun TabButton(text: String, selected: Boolean, color: Color, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // The style's colour is set to Unspecified so that the color argument alone decides: the
        // given colour when selected, gray otherwise.
        Text(text, color = if (selected) color else Color.Gray, style = titleTextStyle().copy(color = Color.Unspecified))
    }
}

@Composable
private fun ScheduleList(
    schedules: List<Schedule>,
    favorites: Set<Int>,
    withDate: Boolean,
    color: Color,
    viewModel: ElbeMexViewModel,
    empty: Int
) {
    // An empty list shows only the message resource passed in, for example txt_no_classes for the
    // timetable, and no list is drawn.
    if (schedules.isEmpty()) {
        Text(stringResource(empty), modifier = Modifier.padding(16.dp), style = bodyTextStyle())
        return
    }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Favourites are matched by activity id, not schedule id, so every class of a starred
        // activity shows as favourite.
        items(schedules) { schedule ->
            ScheduleCard(schedule, schedule.idActivity in favorites, withDate, color, viewModel)
        }
    }
}

/**
 * One class: its time, name, room and instructor, its places, a star that marks its activity
 * as favourite, and the one thing the member can do: book it, join the waiting list of a full
 * class, leave that list, or cancel the booking.
 */
@Composable
private fun ScheduleCard(schedule: Schedule, isFavorite: Boolean, withDate: Boolean, color: Color, viewModel: ElbeMexViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both dates are read as text, with the date at characters 0 to 9 and the time at 11
            // to 15, as in "yyyy-MM-dd HH:mm". Each string must therefore be at least 16
            // characters long. For example, a class from 09:00 to 10:00 gives "09:00 - 10:00".
            val time = schedule.startDate.substring(11, 16) + " - " + schedule.endDate.substring(11, 16)
            Text(
                (if (withDate) schedule.startDate.substring(0, 10) + " " else "") + time,
                modifier = Modifier.weight(1f),
                style = captionTextStyle()
            )
            // The star passes the activity id, not the schedule, to toggleFavorite.
            Text(
                if (isFavorite) "★" else "☆",
                modifier = Modifier.clickable { viewModel.toggleFavorite(schedule.idActivity) }.padding(8.dp),
                color = color,
                style = titleTextStyle().copy(color = Color.Unspecified)
            )
        }
        Text(schedule.name, style = titleTextStyle())
        // Room and instructor are joined with " · ", and whichever is null is left out. With
        // neither, the line is empty.
        Text(
            listOfNotNull(schedule.room, schedule.staff?.let { it.name + " " + it.lastName }).joinToString(" · "),
            style = bodyTextStyle()
        )
        val position = schedule.waitingListPosition
        // The status is checked in order: a booking with a place shows that place, then a plain
        // booking, then a waiting-list position, then free places, and otherwise the class is
        // full. For example, isBooked false, no position and freePlaces 3 show the free-places
        // text with 3.
        Text(
            when {
                schedule.isBooked && schedule.idPlace != null -> stringResource(R.string.txt_booked_place, schedule.idPlace)
                schedule.isBooked -> stringResource(R.string.txt_booked)
                position != null -> stringResource(R.string.txt_waiting_list_position, position)
                schedule.freePlaces > 0 -> stringResource(R.string.txt_free_places, schedule.freePlaces)
                else -> stringResource(R.string.txt_full_class)
            },
            style = bodyTextStyle()
        )
        Spacer(Modifier.height(4.dp))
        // The button follows the same order as the status, pairing a string id with the lambda to
        // run. A booked class offers cancel even if it also has a position, a position offers
        // leaving the list, free places offer booking, and otherwise the member can join the
        // waiting list.
        val (label, action) = when {
            schedule.isBooked -> R.string.btn_txt_cancel_booking to { viewModel.cancel(schedule) }
            position != null -> R.string.btn_txt_leave_waiting_list to { viewModel.waitingList(schedule, WaitingListAction.CANCEL_TO_WAITING_LIST) }
            schedule.freePlaces > 0 -> R.string.btn_txt_book to { viewModel.book(schedule) }
            else -> R.string.btn_txt_waiting_list to { viewModel.waitingList(schedule, WaitingListAction.ADD_TO_WAITING_LIST) }
        }
        Button(
            onClick = action,
            colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = Color.White)
        ) {
            Text(stringResource(label))
        }
        SectionDivider(Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}
