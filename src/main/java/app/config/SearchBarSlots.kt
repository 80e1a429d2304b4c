/*
 * Holds the composable slots for the search field's trailing icon: a search icon inside an
 * IconButton.
 */
package app.config

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

internal object SearchBarSlots {
    internal val searchIconSlot: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = "")
    }
    /**
     * The click goes to NoOpAction, so tapping the button does nothing.
     */
    internal val searchFieldSlot: @Composable () -> Unit = {
        IconButton(onClick = NoOpAction, content = searchIconSlot)
    }
}
