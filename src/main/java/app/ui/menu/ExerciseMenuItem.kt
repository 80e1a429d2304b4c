/*
 * Renders one exercise row in a workout list: a 40 dp thumbnail loaded asynchronously from photo,
 * with a status badge for completed or canceled exercises, a title and an optional subtitle, and a
 * 20 dp trailing slot. The whole column reacts to taps and long presses only when a tap callback
 * exists and the row is not disabled, and the long press reaches the menu callback only while
 * action mode is off. The trailing slot picks, in priority order, a disabled icon, a checked or
 * unchecked selection mark when action mode and selection are both on, or a tappable menu icon
 * unless it is hidden.
 */
package app.ui.menu

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import indicators.disabledIcon
import menu.menuIcon
import selection.checkedIcon
import selection.uncheckedIcon
import theme.itemSubtitleStyle
import theme.itemTitleStyle

/**
 * The caller's modifier is applied to the inner row, not to the clickable outer column, so it
 * cannot change the row's touch area or minimum height.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExerciseItem(
    modifier: Modifier = Modifier,
    iconColor: Color,
    photo: Any,
    name: String,
    specifications: String,
    isDisabled: Boolean = false,
    hideMenuButton: Boolean = false,
    isActionEnabled: Boolean,
    isSelectedState: Boolean,
    isMarked: Boolean,
    state: StateExercise,
    showSpecifications: Boolean = true,
    onClickItem: (() -> Unit)? = null,
    onClickMenuActions: () -> Unit
) {
    // Both conditions must hold: with onClickItem null, combinedClickable is disabled, so the long
    // press that opens the menu is lost as well, even though onClickMenuActions is always
    // supplied.
    val isClickable = onClickItem != null && !isDisabled
    // The lambda is keyed on both values so it is rebuilt when action mode toggles; with
    // isActionEnabled = true, a long press does nothing.
    val onClickAction = remember(isActionEnabled, onClickMenuActions) {
        {
            if (!isActionEnabled) {
                onClickMenuActions()
            }
        }
    }
    // The invoke is null-safe, but when onClickItem is null this lambda is never triggered,
    // because isClickable is false.
    val onClickItemAction: () -> Unit = remember(onClickItem) {
        {
            onClickItem?.invoke()
        }
    }

    // The minimum height comes from a dimension resource, so rows keep a uniform height even when
    // the subtitle is hidden.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(R.dimen.workout_base_exercise_height))
            .combinedClickable(
                enabled = isClickable,
                onLongClick = onClickAction,
                onClick = onClickItemAction
            )
    ) {
        // With SpaceBetween and the weighted text column between them, the thumbnail stays at the
        // start and the trailing slot stays at the end.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(colorResource(R.color.gray_tint_icon))
                ) {
                    // photo is handed to Coil untyped, so it accepts any model Coil can map, such
                    // as a URL string or a Uri. Crop fills the 40 dp box, and the box clips it to
                    // rounded corners.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(photo)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // Only these two states get a badge. Each is expected to carry an icon
                    // resource, because a null iconResource throws a NullPointerException during
                    // composition.
                    if (state == StateExercise.COMPLETED || state == StateExercise.CANCELED) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.white))
                                .align(Alignment.Center)
                        ) {
                            Image(
                                painter = painterResource(state.iconResource!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center)
                            )
                        }
                    }
                }
            }

            // weight(1f) gives the text all leftover width, so a long name is ellipsized instead
            // of pushing the trailing icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 15.dp)
            ) {
                // When the subtitle is hidden, the title may wrap to a second line to use the
                // freed space.
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (showSpecifications) 1 else 2,
                    style = itemTitleStyle()
                )

                if (showSpecifications) {
                    Text(
                        text = specifications,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = itemSubtitleStyle()
                    )
                }
            }

            // The slot is fixed at 20 dp. It stays empty only when the fallback branch runs with
            // hideMenuButton set.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
            ) {
                // Disabled wins over every other state, even when the row is selected in action
                // mode.
                if (isDisabled) {
                    Icon(
                        imageVector = disabledIcon(),
                        contentDescription = null,
                        tint = iconColor
                    )
                } else if (isActionEnabled && isSelectedState) {
                    // isMarked is read only here, so it has no visible effect unless action mode
                    // and selection state are both on.
                    if (isMarked) {
                        Image(
                            imageVector = checkedIcon(),
                            contentDescription = null,
                            // Inset white fill behind the icon so it stays inside the outline
                            modifier = Modifier
                                .padding(1.dp)
                                .align(Alignment.CenterEnd)
                                .background(colorResource(R.color.white), CircleShape),
                            colorFilter = ColorFilter.tint(iconColor)
                        )
                    } else {
                        // The unmarked circle is tinted with a fixed gray rather than iconColor,
                        // which makes marked rows stand out.
                        Image(
                            imageVector = uncheckedIcon(),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterEnd),
                            colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                        )
                    }
                } else {
                    // hideMenuButton is consulted only in this fallback branch.
                    if (!hideMenuButton) {
                        val onClickMenu = remember(onClickMenuActions) {
                            {
                                onClickMenuActions()
                            }
                        }

                        // Unlike the long press, this tap calls onClickMenuActions without
                        // checking action mode. For example, with isActionEnabled = true and
                        // isSelectedState = false, this branch runs and the tap still opens the
                        // menu.
                        Icon(
                            imageVector = menuIcon(),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onClickMenu),
                            tint = iconColor
                        )
                    }
                }
            }
        }
    }
}
