package app.workout.ui

import androidx.compose.runtime.Composer
import app.ui.toggles.ClickableRow
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList

class TagListContent(
    private val tagList: TagList,
    private val tagsById: Map<String, TagItem>,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val onTagSelected: (TagItem) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // One row per tag, in list order; an empty list renders no rows.
        tagList.forEach { exerciseTag ->
            ClickableRow(
                title = exerciseTag.id,
                subtitle = exerciseTag.tag,
                enabled = true,
                checked = tagsById.containsKey(exerciseTag.id),
                containerColor = rangeStart,
                contentColor = rangeEnd,
                onClick = TagItemClickAction(onTagSelected, exerciseTag),
            )
        }
    }
}
