/*
 * Draws one ClickableRow for each tag in the list. Every row is shown as selected, and it is
 * marked as coming from the server when its id is in the map. The two Long values become the
 * active and inactive band colors. Each row's click sends its own tag back through
 * TagItemClickAction.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.toggles.ClickableRow
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList

class TagListContent(
    private val tagList: TagList,
    private val tagsById: Map<String, TagItem>,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val onTagSelected: (TagItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        tagList.forEach { exerciseTag ->
            ClickableRow(
                id = exerciseTag.id,
                title = exerciseTag.name,
                isSelected = true,
                isFromServer = tagsById.containsKey(exerciseTag.id),
                bandActive = Color(rangeStart),
                bandInactive = Color(rangeEnd),
                onClickLabel = TagItemClickAction(onTagSelected, exerciseTag),
            )
        }
    }
}
