/*
 * Renders one exercise row as a ClickableSurface holding an ExerciseItem, with the same tap rule
 * and long-press callback wired to both. The edit and delete flags drive both the callback choice
 * and the display. editEnabled becomes the item's isActionEnabled and deleteEnabled its
 * isSelectedState, and edit without delete shows a scrim over the card. isHighlighted animates the
 * surface elevation, and isDisabled is passed to the item and, negated, as the surface's
 * isClickable.
 */
package app.ui.menu

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import app.resttime.ClickableSurface

/**
 * Exercise card. A long press runs onClickMenuActions. A tap runs the primary action when edit
 * and delete are both enabled, and the secondary action otherwise.
 */
@Composable
fun ExerciseCard(
    modifier: Modifier = Modifier,
    iconColor: Long,
    editEnabled: Boolean = false,
    deleteEnabled: Boolean = false,
    isChecked: Boolean = false,
    photo: String,
    name: String,
    specifications: String,
    onClickMenuActions: () -> Unit,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: (() -> Unit)? = null,
    exercise: StateExercise = StateExercise.PENDING,
    isHighlighted: Boolean = false,
    isDisabled: Boolean = false,
    showDivider: Boolean = true,
) {
    // The tap lambda is remembered, keyed on both flags and both callbacks, so a new lambda is
    // built only when one of them changes. Elevation animates between 3.dp and 16.dp as
    // isHighlighted flips.
    ClickableSurface(
        modifier = modifier,
        isClickable = !isDisabled,
        onLongPress = onClickMenuActions,
        onTap = remember(editEnabled, deleteEnabled, onPrimaryClick, onSecondaryClick) {
            {
                if (editEnabled && deleteEnabled) {
                    onPrimaryClick()
                } else {
                    // Example: editEnabled true and deleteEnabled false land here, and with
                    // onSecondaryClick left null the tap does nothing.
                    onSecondaryClick?.invoke()
                }
            }
        },
        tonalElevation = 5.dp,
        elevation = animateDpAsState(if (isHighlighted) 16.dp else 3.dp)
    ) {
        // Height is held between 1.dp and the workout_base_exercise_height dimension, so taller
        // content is capped at that bound.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(1.dp, dimensionResource(R.dimen.workout_base_exercise_height))
                .background(colorResource(R.color.gray))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Coloured band on the leading edge of the card
                Box(
                    modifier = Modifier
                        .width(6.dp)
                        .fillMaxHeight()
                        .background(colorResource(R.color.exercise_band))
                )
                // This repeats the surface's tap rule and keys as a separate lambda for
                // ExerciseItem. A change to the condition must be made in both places, or a tap on
                // the item and one on the surface will act differently.
                val onClick: () -> Unit = remember(editEnabled, deleteEnabled, onPrimaryClick, onSecondaryClick) {
                    {
                        if (editEnabled && deleteEnabled) {
                            onPrimaryClick()
                        } else {
                            onSecondaryClick?.invoke()
                        }
                    }
                }
                // Color(iconColor) reads the Long as a packed ARGB colour value.
                ExerciseItem(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    iconColor = Color(iconColor),
                    photo = photo,
                    name = name,
                    specifications = specifications,
                    isDisabled = isDisabled,
                    isActionEnabled = editEnabled,
                    isSelectedState = deleteEnabled,
                    isMarked = isChecked,
                    state = exercise,
                    onClickItem = onClick,
                    onClickMenuActions = onClickMenuActions
                )
            }

            // True only in the edit-without-delete case, which is also the case where taps go to
            // the secondary action.
            val showScrim = editEnabled && !deleteEnabled

            // Declared after the Row inside the Box, so it is drawn on top of the whole row, band
            // included.
            Scrim(
                modifier = Modifier.fillMaxSize(),
                visible = showScrim
            )
        }
    }
}
