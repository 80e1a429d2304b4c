/*
 * Shows the chosen date-range label in a text field that ignores typed input. A rotating arrow
 * opens a menu of four labels. Picking a label stores it, closes the menu, turns the label's
 * position into a date-range kind for defaultDateRange, and passes the label and the resulting
 * pair to onSelectedDateRange. The field's measured size is kept in state so the menu opens at the
 * field's width.
 */
package app.resttime

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.toSize
import app.config.TextFieldWithError
import app.workout.coroutines.dateRangeLabel
import app.workout.coroutines.defaultDateRange
import androidx.compose.animation.core.LinearOutSlowInEasing

@Composable
fun FilterDropdown(
    modifier: Modifier = Modifier,
    selected: String? = null,
    onSelectedDateRange: (String, Pair<String, String>) -> Unit,
) {
    // Labels come from dateRangeLabel for kinds 1 to 4, so options index i holds kind i + 1.
    val options: List<String> = (1..4).map {
        stringResource(dateRangeLabel(it))
    }
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val selectedValue = remember {
        // A null or blank selected falls back to the third label (kind 3). Because remember has no
        // key, a later change to selected is not picked up after the first composition.
        mutableStateOf(if (selected.isNullOrBlank()) options[2] else selected)
    }
    // Starts at zero, so the menu only takes the field's width after the first layout reports its
    // size.
    val textfieldSize = remember { mutableStateOf(Size.Zero) }
    // The arrow turns to 180 degrees over 400 ms while the menu is open and back to 0 when it
    // closes.
    val rotation: Float by animateFloatAsState(
        targetValue = if (expanded.value) {
            180f
        } else {
            0f
        },
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )
    TextFieldWithError(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { layoutCoordinates ->
                textfieldSize.value = layoutCoordinates.size.toSize()
            },
        text = selectedValue.value,
        onValueChange = EmptyStringConsumer(),
        enabled = true,
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable {
                        // Each tap on the arrow toggles the menu, so a second tap closes it
                        // without changing the selection.
                        expanded.value = !expanded.value
                    }
                    .rotate(rotation)
            )
        }
    )

    // A dismiss request, such as a tap outside, only closes the menu and leaves the selected label
    // as it was.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.width(with(LocalDensity.current) { textfieldSize.value.width.toDp() })
    ) {
        options.forEach { option ->
            DropdownMenuItem(
                onClick = {
                    selectedValue.value = option
                    expanded.value = false
                    val selectedIndex = options.indexOf(selectedValue.value)
                    // Option position to date range kind; anything unknown falls back to the last one.
                    val automaticRange = defaultDateRange(
                        when (selectedIndex) {
                            // indexOf returns the first match, so with duplicate labels the
                            // earlier position wins. For example, picking the second label gives
                            // index 1 and calls defaultDateRange(2).
                            0 -> 1
                            1 -> 2
                            2 -> 3
                            3 -> 4
                            else -> 4
                        }
                    )
                    onSelectedDateRange(selectedValue.value, automaticRange)
                }
            ) {
                // Calls the holder's invoke operator, which emits the option's Text in the menu
                // item.
                DropdownItemContent(option)()
            }
        }
    }
}
