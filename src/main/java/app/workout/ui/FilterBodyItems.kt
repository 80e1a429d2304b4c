/*
 * Adds the filter page's rows to a lazy list in a fixed order: toolbar, workout types, fitness
 * goals when the config has any, the tag label, the first TAGS_SHOWN tags, and a show-all button
 * when more exist. Selection comes in through filterConfig and selectedTags, and every click goes
 * out through a callback. The caller owns all state and must supply new arguments for a change to
 * show.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.TintedCard
import app.config.ToolbarConfig
import app.config.toolbar
import app.workout.ui3.TagsComposables
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

/** The tags shown on the filter page itself; the rest are in the tag picker. */
private const val TAGS_SHOWN = 5

/**
 * The filter page: the toolbar, the workout types, the centre's fitness goals, and the first tags
 * with a way to all of them ([onShowAllTags]).
 */
fun LazyListScope.filterBodyItems(
    isInitWithFilter: Boolean,
    filterConfig: FilterConfigData?,
    onClickBack: () -> Unit,
    primaryColor: Color,
    onWorkoutTypeSelected: (WorkoutType, Boolean) -> Unit,
    onObjectiveSelected: (Int, Boolean) -> Unit,
    tagList: TagList,
    secondaryColor: Color,
    onShowAllTags: () -> Unit,
    selectedTags: Map<String, TagItem>,
    onTagSelected: (TagItem) -> Unit,
) {
    item {
        // The title reads "filter by" when the page opened with a filter already applied,
        // otherwise "filter".
        toolbar(
            ToolbarConfig(
                titleText = stringResource(if (isInitWithFilter) R.string.btn_txt_filter_by else R.string.btn_txt_filter),
                isBack = true,
                onClickBack = onClickBack,
                colorComponent = colorResource(R.color.white)
            )
        )
    }
    item(content = SectionLabels.workoutTypeLabel)
    WorkoutTypeItemsContent(WorkoutType.values(), filterConfig, primaryColor, onWorkoutTypeSelected)
    // A null config or a null goal list becomes empty, which drops the goals label as well as the
    // cards.
    val objectives = filterConfig?.objectiveRoutine.orEmpty()
    if (objectives.isNotEmpty()) {
        item(content = SectionLabels.fitnessGoalLabel)
        // A card is selected only when the selected goal ids contain its id; a null anywhere in
        // that chain counts as not selected.
        items(objectives) { objective ->
            TintedCard(
                modifier = Modifier.padding(start = 32.dp),
                color = primaryColor,
                onClick = onObjectiveSelected,
                selected = filterConfig?.filterSelected?.objectiveRoutineSelected?.contains(objective.id) == true,
                title = objective.name,
                id = objective.id
            )
        }
    }
    item(content = TagsComposables.tagsComposable)
    item {
        // A new TagList holding at most TAGS_SHOWN tags is passed, so three tags all show here.
        // The colours go to ARGB Int, then widen to Long.
        TagListContent(
            TagList().apply { addAll(tagList.take(TAGS_SHOWN)) },
            selectedTags,
            primaryColor.toArgb().toLong(),
            secondaryColor.toArgb().toLong(),
            onTagSelected
        )()
    }
    // The button needs strictly more than TAGS_SHOWN tags; with exactly five, all are already on
    // the page.
    if (tagList.size > TAGS_SHOWN) {
        item {
            TextButton(onClick = onShowAllTags, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.txt_show_all_tags), color = primaryColor)
            }
        }
    }
}
