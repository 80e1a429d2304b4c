/*
 * Click handler bound to one tag; it passes that tag to the selection callback.
 */
package app.workout.ui

import com.zalnerix.common.entities.api.workout.tags.TagItem

class TagItemClickAction(
    private val onTagSelected: (TagItem) -> Unit,
    private val tag: TagItem,
) : () -> Unit {
    override fun invoke() {
        onTagSelected(tag)
    }
}
