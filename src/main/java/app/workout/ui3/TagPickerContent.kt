/*
 * Draws a lazy list holding a toolbar, a search field and one row per tag whose name contains the
 * trimmed search text, ignoring case. The selection map is shared with the caller through the
 * MutableState and is keyed by tag id. Rows edit that map in place, so the caller's map reflects
 * every tick.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.TextFieldWithError
import app.config.ToolbarConfig
import app.config.toolbar
import app.ui.toggles.ClickableRow
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem

/**
 * The tag picker: a search by name over [tagList] and a row per tag found, ticked while it is in
 * [selectedItems] (by id); a tap adds or removes it. [close] leaves without choosing.
 */
@Composable
fun TagPickerContent(
    selectedItems: MutableState<SnapshotStateMap<String, TagItem>>,
    close: () -> Unit,
    search: MutableState<String>,
    chipContentColor: Long,
    chipContainerColor: Long,
    tagList: List<TagItem>,
) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            toolbar(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_tags),
                    isClose = true,
                    onClickClose = close,
                    colorComponent = colorResource(R.color.white)
                )
            )
        }
        // Edits go straight into search.value, which the filter below reads.
        item {
            TextFieldWithError(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = search.value,
                onValueChange = { search.value = it },
                label = { androidx.compose.material.Text(stringResource(R.string.txt_look_for_tag)) }
            )
        }
        // A blank or all-space query trims to an empty string, which every name contains, so all
        // tags are listed. Reading search.value here recomposes the list as the query changes.
        items(tagList.filter { it.name.contains(search.value.trim(), ignoreCase = true) }) { tag ->
            val tags = selectedItems.getTagMap()
            // isSelected is passed as true for every row, and whether the tag is chosen goes in
            // through isFromServer. The tap removes the id if present and otherwise adds the tag.
            // Each id is therefore held at most once, and a second tap undoes the first.
            ClickableRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                id = tag.id,
                title = tag.name,
                isSelected = true,
                isFromServer = tags.containsKey(tag.id),
                bandActive = Color(chipContentColor),
                bandInactive = Color(chipContainerColor),
                onClickLabel = { if (tags.remove(tag.id) == null) tags[tag.id] = tag }
            )
        }
    }
}
