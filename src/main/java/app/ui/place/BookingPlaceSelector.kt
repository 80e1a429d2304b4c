/*
 * Draws a room's place map for booking: a header asking the member to pick a place, and a grid
 * that lays the map's cells out row by row. Each cell is looked up first among the bookable
 * positions, then among the staff items, and is otherwise left blank. A tap on a bookable place
 * marks it as the member's own and reports its id to the caller. The selection lives only inside
 * the grid, so the caller must keep its own copy of the id it is told.
 */
package app.ui.place

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import app.ui.common.MachineCategory
import app.ui.components.SectionDivider
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.api.booking.maps.MapRoomBookingPosition
import com.zalnerix.common.entities.api.booking.maps.StaffMapPlacePosition

/**
 * This header sits above the map. It shows an icon and a bold title centred on one line, a centred
 * message below them, and then a full-width divider.
 */
@Composable
fun PlaceSelectionHeader() {
    Column {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_click_union), contentDescription = null)
                Spacer(Modifier.width(16.dp))
                Text(
                    stringResource(R.string.txt_select_room_place),
                    style = ShopUiHelper.titleTextStyleGray().copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(Modifier.height(4.dp))
            // The 32 dp side padding keeps the centred message narrower than the title row above
            // it.
            Text(
                stringResource(R.string.txt_select_room_place_msg),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = ShopUiHelper.bodyTextStyleCenter()
            )
        }
        // fillMaxWidth is passed because SectionDivider sets no width of its own.
        SectionDivider(Modifier.fillMaxWidth())
    }
}

/**
 * onClickPlaces receives the tapped place's id. showOwn is passed to each bookable marker as
 * isVisible, and it also gates whether the tapped place is drawn as YOUR_PLACE.
 */
@Composable
fun BookingPlaceGrid(
    modifier: Modifier = Modifier,
    mapColor: Color,
    labelColor: Color,
    onClickPlaces: (String) -> Unit,
    showOwn: Boolean = true,
    bookingPlacesMap: BookingPlaceMap
) {
    // Only one place is selected at a time, and it lives only in this composable. Because remember
    // has no key, the selection is kept even if bookingPlacesMap changes.
    val placeSelected = remember { mutableStateOf<String?>(null) }

    // horizontalScroll lets maps wider than the screen scroll sideways; this box adds no vertical
    // scroll.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_item_light_gray))
            .horizontalScroll(rememberScrollState())
    ) {
        // The grid is centred in the box when it is smaller than the box.
        Column(modifier = Modifier.align(Alignment.Center)) {
            // positionY is matched to the row and positionX to the column. Every cell draws
            // exactly one composable, so a 3 × 4 map always draws 12 cells. With zero rows or zero
            // columns, nothing is drawn.
            for (columnRow in 0 until bookingPlacesMap.map.numberRows) {
                Row {

                    // Each cell scans the positions and the items one by one. A map of 3 rows and
                    // 4 columns with 5 positions and 2 items therefore makes up to 12 × 7 = 84
                    // checks per composition.
                    for (columnCol in 0 until bookingPlacesMap.map.numberColumns) {
                        // Bookable positions take priority over staff items on the same cell. If
                        // two positions share a cell, find returns the first in list order.
                        if (bookingPlacesMap.positions.any { it.positionX == columnCol && it.positionY == columnRow }) {
                            // find repeats the test of the any check above to get the matching
                            // position itself.
                            val place: MapRoomBookingPosition? = bookingPlacesMap.positions.find {
                                it.positionX == columnCol && it.positionY == columnRow
                            }
                            // A place shows as YOUR_PLACE only when it is the one tapped last and
                            // showOwn is true; otherwise its server state goes through
                            // PlaceReservationState.getType. For example, tapping place A and then
                            // place B shows B as your place, and A returns to its own state.
                            if (place != null) {
                                //SELECCIÓN DEL ESTADO DE LA PLAZA
                                val state = if (placeSelected.value != null && placeSelected.value == place.id && showOwn) {
                                    PlaceReservationState.YOUR_PLACE
                                } else {
                                    PlaceReservationState.getType(place.state)
                                }
                                //SELECCIÓN DEL TIPO DE ICONO
                                val iconSelected: MachineCategory =
                                    MachineCategory.values().firstOrNull { it.id == place.idCategoryMachine } ?: MachineCategory.OTHER

                                // The icon comes from the MachineCategory whose id equals
                                // idCategoryMachine, with OTHER for unknown ids; id 1 gives the
                                // bike icon, and any id other than 0 or 1 gives the other-material
                                // icon. The tap sets placeSelected before calling onClickPlaces,
                                // which recomposes the grid and moves the YOUR_PLACE state to the
                                // tapped marker.
                                PlaceMarker(
                                    state = state,
                                    text = place.name,
                                    isVisible = showOwn,
                                    isEnabled = place.isEnabled,
                                    iconResId = iconSelected.iconRes,
                                    color = mapColor,
                                    fallbackColor = labelColor,
                                    onClickMapPlace = {
                                        placeSelected.value = place.id
                                        onClickPlaces(place.id)
                                    }
                                )
                            } else {
                                // This blank marker has no state, text or icon, and its click does
                                // nothing, so it only keeps the cell's slot in the row.
                                PlaceMarker(
                                    state = null,
                                    text = null,
                                    isVisible = false,
                                    isEnabled = false,
                                    iconResId = null,
                                    color = mapColor,
                                    fallbackColor = labelColor,
                                    onClickMapPlace = {}
                                )
                            }
                        } else {
                            //Mapeo de Staff
                            val staffPlace: StaffMapPlacePosition? =
                                bookingPlacesMap.items.find { it.positionX == columnCol && it.positionY == columnRow }
                            // Staff items are searched only when no bookable position sits on the
                            // cell, so a staff item on such a cell is never drawn.
                            if (staffPlace != null) {
                                // Staff cells show the monitor icon and get no click handler.
                                PlaceMonitorIcon()
                            } else {
                                // An empty cell still draws a blank marker, so the cells after it
                                // in the row stay aligned with the rows above and below.
                                PlaceMarker(
                                    null,
                                    null,
                                    false,
                                    false,
                                    iconResId = null,
                                    mapColor,
                                    fallbackColor = labelColor,
                                    onClickMapPlace = {}
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
