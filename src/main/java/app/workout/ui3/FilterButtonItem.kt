/*
 * Draws one toolbar button inside a lazy row. The button takes its label from a string resource,
 * shows an icon and has a white background.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import app.config.AppButtonParams
import components.toolbar

private class FilterButtonItem(
    private val tags: MutableState<SnapshotStateMap<String, TagItem>>,
    private val onClick: () -> Unit
) : (LazyItemScope) -> Unit {
    override fun invoke(LazyRow: LazyItemScope) {
        val text = stringResource(R.string.btn_txt_filter_by)
        val white = colorResource(R.color.white)
        // The tag map inside the shared state is emptied before onClick runs. Whatever onClick
        // opens therefore starts with no selected tags, and the map instance itself is kept, not
        // replaced.
        val clearAndDismiss: () -> Unit = {
            tags.getTagMap().clear()
            onClick()
        }
        // sizeIcon is passed as 0 even though showIcon is true, so how the icon appears is left to
        // toolbar.
        toolbar(
            params = AppButtonParams(
                text = text,
                showIcon = true,
                onClick = clearAndDismiss,
                backgroundColor = white
            ),
            sizeIcon = 0
        )
    }
}
