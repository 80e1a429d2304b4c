/*
 * Shows a filter picker dialog that edits a working copy of the selected filter ids before
 * reporting them. showFilterDialog seeds an observable list from selectedFilters and wires toggle,
 * remove, clear and confirm callbacks onto it. It then hands the list to FilterContent, which lays
 * out a header with a close icon, a FilterSection and a bottom bar. Confirm sends a plain copy of
 * the working list to onConfirmFilters. Clear empties the list and also calls onClickCleenFilters.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.ButtonPrimary
import com.proyecto.easyfitmx.R

@Composable
fun showFilterDialog(
    show: Boolean,
    timeMillis: Long,
    delayMillis: Long,
    onBackPressed: () -> Unit,
    selectedFilters: List<Int>,
    onConfirmFilters: (List<Int>) -> Unit,
    onClickCleenFilters: () -> Unit
) {
    // Inicializar la selección de filtros con los filtros actualmente seleccionados
    var selectedFiltersState = remember { mutableStateOf(mutableStateListOf<Int>().also { it.addAll(selectedFilters) }) }
    // Mostrar el cuadro de diálogo
    if (show) {
        // Dismissal by back press or outside tap empties the working list before notifying the
        // caller. The list is remembered outside the show check, so it outlives hiding. It is
        // seeded from selectedFilters only on first composition.
        val onBackPressedHandler = {
            selectedFiltersState.value.clear()
            onBackPressed.invoke()
        }
        // The working list is a snapshot state list, so each add, remove or clear recomposes
        // FilterContent without replacing the outer state value. Confirm passes toList(), so later
        // edits do not change the list the caller received.
        Dialog(
            onDismissRequest = onBackPressedHandler,
            properties = DialogProperties(usePlatformDefaultWidth = true),
            content = {
                val onFilterToggled = { filterId: Int ->
                    if (filterId == 0) selectedFiltersState.value.clear()
                    if (selectedFiltersState.value.contains(filterId)) {
                        // An id that is already selected is removed, and any other id is appended,
                        // so the list keeps toggle order. Id 0 first clears everything, so it
                        // always ends as [0]: [2, 5] toggled with 0 becomes [0], and toggling 0
                        // again still leaves [0]. Toggling 3 after that gives [0, 3].
                        selectedFiltersState.value.remove(filterId)
                    } else {
                        selectedFiltersState.value.add(filterId)
                    }
                }
                val onFilterRemoved = { filterId: Int ->
                    selectedFiltersState.value.remove(filterId)
                }

                FilterContent(
                    onBackPressed = onBackPressed,
                    availableFilters = selectedFilters,
                    selectedFilters = selectedFiltersState.value,
                    onFilterToggled = onFilterToggled,
                    onClearFilters = {
                        selectedFiltersState.value.clear()
                        onClickCleenFilters()
                    },
                    onFilterRemoved = onFilterRemoved,
                    onConfirmFilters = { onConfirmFilters(selectedFiltersState.value.toList()) },
                    startMillis = timeMillis,
                    endMillis = delayMillis
                )
            }
        )
    }
}

/**
 * A stateless layout for the dialog in which every action is a callback. startMillis and endMillis
 * go to the buttons as their color argument.
 */
@Composable
fun FilterContent(
    onBackPressed: () -> Unit,
    startMillis: Long,
    endMillis: Long,
    availableFilters: List<Int>,
    selectedFilters: List<Int>,
    onConfirmFilters: () -> Unit,
    onClearFilters: () -> Unit,
    onFilterToggled: (Int) -> Unit,
    onFilterRemoved: (Int) -> Unit,
) {
    // The bottom bar holds clear on the left and filter on the right, and Scaffold reserves its
    // height.
    Scaffold(bottomBar = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ButtonPrimary(
                text = stringResource(R.string.txt_delete_filters),
                color = endMillis,
                onClick = onClearFilters
            )
            ButtonPrimary(
                text = stringResource(R.string.txt_filter_top),
                color = startMillis,
                onClick = onConfirmFilters
            )
        }
    }) {
        // Scaffold's inner padding keeps the last rows from sitting under the bottom bar.
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .background(colorResource(R.color.white))
        ) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Only the title is weighted, so it takes the free width and the close icon
                    // keeps its own size at the end.
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                            .weight(3f),
                        text = stringResource(R.string.txt_filters_name)
                    )
                    IconButton(
                        onClick = onBackPressed
                    ) {
                        Icon(
                            imageVector = Icons.Sharp.Clear,
                            contentDescription = "close filter menu btn",
                            modifier = Modifier
                                .padding(end = 16.dp, top = 16.dp, bottom = 8.dp)
                                .size(24.dp)
                        )
                    }
                }
            }

            item {
                // FilterSection gets the working selection plus the toggle and remove callbacks,
                // so its changes flow back into showFilterDialog's list.
                FilterSection(
                    startMillis,
                    selectedFilters,
                    onFilterToggled = onFilterToggled,
                    onFilterRemoved = onFilterRemoved
                )
            }
        }
    }
}
