/*
 * Draws a column with a centered drag-handle icon on top and one selectable row per map key below
 * it; the boolean for each key sets whether its row is enabled, and a tap hands that action back
 * to the caller.
 */
package app.workout.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.SelectableActionItem
import com.proyecto.easyfitmx.R

/**
 * Menú de acciones: un asa de arrastre centrada y, debajo, una fila por
 * cada acción de [listOptions], habilitada según su valor.
 */
@Composable
fun ActionMenu(
    listOptions: Map<ListAction, Boolean>,
    onActionClick: (ListAction) -> Unit,
) {
    // The 24dp bottom padding is applied to the whole column, so it adds space below the last
    // action row.
    Column(
        modifier = Modifier.padding(bottom = 24.dp),
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            // The handle has an empty content description and no click handler, and it is tinted
            // from the gray_tint_icon color resource.
            Icon(
                imageVector = Icons.Outlined.DragHandle,
                contentDescription = "",
                modifier = Modifier.padding(end = 0.dp),
                tint = colorResource(R.color.gray_tint_icon),
            )
        }
        // Rows appear in the map's iteration order, so a LinkedHashMap such as the one from
        // blockOptions keeps its insertion order on screen; getValue cannot miss because each key
        // comes from the same map. Example: {SHOW_DETAILS=true, DELETE=false} gives two rows with
        // DELETE disabled, yet both rows still receive an onClick.
        listOptions.keys.forEach { action ->
            SelectableActionItem(
                icon = painterResource(action.iconRes),
                label = stringResource(action.labelRes),
                isEnabled = listOptions.getValue(action),
                onClick = { onActionClick(action) },
            )
        }
    }
}
