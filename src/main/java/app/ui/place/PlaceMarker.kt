/*
 * Draws the markers on a map of places: PlaceMarker shows a clickable tile with a circular icon
 * and a label, both coloured by the place's reservation state. PlaceContainer picks whether that
 * circle is filled or outlined. PlaceMonitorIcon draws a fixed grey circle with a monitor icon and
 * no click handling. PlaceMarker passes the state's id, the caller's colour and the enabled flag
 * down to PlaceContainer, which wraps the icon. With a null state the tile is still laid out and
 * clickable but shows nothing inside.
 */
package app.ui.place

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import app.shop.ui.ShopUiHelper

/**
 * isVisible only affects whether the tile accepts clicks; the marker is drawn either way. Clicks
 * are also refused when isEnabled is false or the state is OCCUPIED_PLACE.
 */
@Composable
fun PlaceMarker(
    state: PlaceReservationState? = null,
    text: String? = null,
    isVisible: Boolean = true,
    isEnabled: Boolean = true,
    @DrawableRes iconResId: Int? = null,
    color: Color,
    fallbackColor: Color,
    onClickMapPlace: () -> Unit,
) {
    // Clipping comes before clickable so the touch ripple stays inside the 10 dp rounded corners.
    val mapPositionShape = RoundedCornerShape(10.dp)
    Box(
        modifier = Modifier
            .clip(mapPositionShape)
            .clickable(
                enabled = isVisible && isEnabled && state != PlaceReservationState.OCCUPIED_PLACE,
                onClick = { onClickMapPlace() }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column is one circle wide and one place-position tall, so the circle and label stack
        // centred inside the padded tile.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .size(dimensionResource(id = R.dimen.size_circle_map_position), dimensionResource(id = R.dimen.height_map_place_position))
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Everything inside the tile depends on a non-null state.
            state?.also {
                // Icon tint depends on the reservation state of the place
                val placeColor = when (it) {
                    // A free place uses the caller's colour and an occupied one is light grey. Any
                    // other state, YOUR_PLACE among them, uses fallbackColor.
                    PlaceReservationState.FREE_PLACE -> color
                    PlaceReservationState.OCCUPIED_PLACE -> Color.LightGray
                    else -> fallbackColor
                }
                // The container gets the raw colour, not placeColor, so the circle follows the
                // caller's colour while only the icon tint follows the state. For YOUR_PLACE, for
                // example, the circle is filled with color and the icon is tinted fallbackColor.
                PlaceContainer(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_circle_map_position))
                        .clip(CircleShape),
                    placeId = it.id,
                    color = color,
                    isEnabled = isEnabled,
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // When no icon resource is given, ic_other_material is drawn.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(dimensionResource(R.dimen.size_icon_map_position)),
                            painter = painterResource(id = iconResId ?: R.drawable.ic_other_material),
                            contentDescription = null,
                            tint = placeColor
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // A null text becomes an empty label, so the spacer still leaves room below the
                // circle. Unlike the icon, the label never uses fallbackColor: it is the disabled
                // colour for occupied places and the caller's colour for every other state.
                Text(
                    text = text ?: "",
                    style = ShopUiHelper.priceTextStyleBase().copy(
                        color = if (it == PlaceReservationState.OCCUPIED_PLACE) {
                            colorResource(R.color.place_color_disable)
                        } else {
                            color
                        },
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Chooses the circle's look. A disabled container is always filled grey, whatever the id. An
 * enabled one is filled grey for the occupied id, filled with color for YOUR_PLACE's id, and
 * outlined otherwise.
 */
@Composable
fun PlaceContainer(
    modifier: Modifier = Modifier,
    placeId: Int,
    color: Color,
    isEnabled: Boolean,
    content: @Composable () -> Unit
) {
    if (isEnabled) {
        // The match is on the raw id, so any id equal to neither OCCUPIED_PLACE nor YOUR_PLACE
        // falls through to the outline branch.
        if (placeId == PlaceReservationState.OCCUPIED_PLACE.id) {
            Box(
                modifier = modifier.background(
                    color = colorResource(R.color.place_color_disable)
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                content.invoke()
            }
        } else if (placeId == PlaceReservationState.YOUR_PLACE.id) {
            Box(
                modifier = modifier.background(
                    color = color
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                content.invoke()
            }
        } else {
            // The 1 dp border takes CircleShape itself so the outline follows the same circle the
            // caller clips to.
            Box(
                modifier = modifier.border(
                    width = 1.dp,
                    brush = SolidColor(
                        value = color
                    ),
                    shape = CircleShape
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                content.invoke()
            }
        }
    } else {
        // Disabling overrides the id check.
        Box(
            modifier = modifier.background(
                color = colorResource(R.color.place_color_disable)
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            content.invoke()
        }
    }

}

/**
 * Uses the same padding and size as PlaceMarker's column so it lines up with the markers, but it
 * has no click handler.
 */
@Composable
fun PlaceMonitorIcon() {
    val mapPositionShape = RoundedCornerShape(10.dp)
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .size(
                dimensionResource(id = R.dimen.size_circle_map_position),
                dimensionResource(id = R.dimen.height_map_place_position)
            )
            .clip(mapPositionShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background is given CircleShape directly, so the grey disc is round even though the
        // clip comes after it.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_circle_map_position))
                .align(Alignment.Center)
                .background(colorResource(R.color.place_color_disable), CircleShape)
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(R.dimen.size_icon_map_position)),
                painter = painterResource(id = R.drawable.ic_monitor),
                contentDescription = null,
                tint = colorResource(R.color.white)
            )
        }
    }
}
