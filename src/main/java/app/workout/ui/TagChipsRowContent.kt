/*
 * Draws the overflow chip at the end of a row of tags. The chip is a checked ToggleCard labelled
 * with the number of hidden tags. It is enabled only if at least one hidden tag's id is found in
 * the map. Toggling it updates the shared selected state through ToggleStateAction.
 */
package app.workout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.toggles.ToggleCard
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList

class TagChipsRowContent(
    private val tagList: TagList,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val selectedState: MutableState<Boolean>,
    private val tagsById: Map<String, TagItem>,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(tagsCount: Int, composer: Composer, changed: Int) {
        val text = "+ $tagsCount"
        // The hidden tags are the last tagsCount entries, so for 5 tags and a count of 2 this
        // takes indices 3 and 4. A count larger than the list size makes subList throw.
        val subList = tagList.subList(tagList.size - tagsCount, tagList.size)
        val enabled = subList.any { tagsById.containsKey(it.id) }
        ToggleCard(
            text = text,
            checked = true,
            enabled = enabled,
            containerColor = rangeStart,
            contentColor = rangeEnd,
            onToggle = ToggleStateAction(selectedState),
        )
    }
}
