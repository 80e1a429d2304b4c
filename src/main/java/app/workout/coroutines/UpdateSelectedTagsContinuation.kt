/*
 * Toggles a tag in the filter's selected-tag map, where id "-1" excludes all other tags, then
 * reapplies the filters. Tapping "-1" clears the map and keeps "-1" only if it was absent. Any
 * other tag is removed if present, or else added, and adding it drops "-1".
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.tags.TagItem

fun updateSelectedTags(
    viewModel: FilterByViewModel,
    tag: TagItem
) {
    if (tag.id == "-1" && viewModel.selectedTags.containsKey("-1")) {
        viewModel.selectedTags.clear()
    } else if (tag.id == "-1" && !viewModel.selectedTags.containsKey("-1")) {
        viewModel.selectedTags.clear()
        viewModel.selectedTags[tag.id] = tag
    } else if (viewModel.selectedTags.containsKey(tag.id) && !viewModel.selectedTags.containsKey("-1")) {
        viewModel.selectedTags.remove(tag.id)
    } else if (!viewModel.selectedTags.containsKey(tag.id) && viewModel.selectedTags.containsKey("-1")) {
        viewModel.selectedTags.remove("-1")
        viewModel.selectedTags[tag.id] = tag
    } else if (!viewModel.selectedTags.containsKey(tag.id) && !viewModel.selectedTags.containsKey("-1")) {
        viewModel.selectedTags[tag.id] = tag
    }
    viewModel.applyFilters()
}
