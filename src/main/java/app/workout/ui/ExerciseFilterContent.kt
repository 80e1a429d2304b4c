/*
 * Draws the header of an exercise picker as one lazy-list item: a toolbar with an add or replace
 * action, a search field beside a filter button, a two-by-two grid of category buttons, and a
 * results heading with an optional error line. It holds no state of its own. It reads every value
 * from its parameters and reports taps through the given callbacks, so the caller owns the query,
 * the selected category and the error flag. The single showError flag drives several parts at
 * once: it disables the search field, feeds each category button's state and shows the error text.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import androidx.compose.material.TextButton
import app.config.ToolbarConfig
import app.config.ExerciseCategoryButton
import app.config.SearchBar
import app.config.SectionDivider
import app.config.toolbar
import app.shop.ui.ShopUiHelper
import model.WorkoutExerciseType

/**
 * Because it is an extension on LazyItemScope, it can only be called from inside a lazy list item
 * block.
 */
@Composable
fun LazyItemScope.ExerciseFilterContent(
    selectedItem: WorkoutExerciseType?,
    onButtonClick: () -> Unit,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    showError: Boolean,
    onDismiss: () -> Unit,
    onCategoryChange: ((WorkoutExerciseType) -> Unit),
    selectedCategoryId: Int?,
    allowCardio: Boolean,
    tintColor: Color,
    enableFilters: Boolean
) {
    Column {
        // The toolbar action reads as replace when an exercise is already selected, and as add
        // when selectedItem is null; either way a tap only calls onButtonClick.
        val buttonText = if (selectedItem != null) {
            stringResource(R.string.btn_txt_replace_label)
        } else {
            stringResource(R.string.txt_btn_add)
        }

        toolbar(
            ToolbarConfig(
                colorComponent = colorResource(R.color.white),
                iconRight = { TextButton(onClick = onButtonClick, enabled = true) { Text(buttonText, color = tintColor) } }
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The search field takes 2.7 of 3.9 weight units, about 69% of the row width left
            // after fixed sizes, and the filter button takes the other 1.2, about 31%. Typing is
            // disabled while showError is true.
            SearchBar(
                modifier = Modifier.weight(2.7f),
                searchText = searchQuery,
                onSearchTextChanged = onSearchChange,
                enabled = !showError,
                textHint = stringResource(id = R.string.txt_filter_search_name),
                searchBy = stringResource(R.string.txt_search)
            )

            // Whether this button is enabled comes from isFilterActive applied to the selected
            // category id; a tap calls onDismiss.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1.2f)
                    .padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 18.dp)
                    .clip(RoundedCornerShape(5.dp)),
                enabled = isFilterActive(selectedCategoryId)
            ) {
                FilterButtonContent(tintColor)
            }
        }

        Row {
            // A category button is highlighted only when enableFilters is true and
            // selectedCategoryId equals that button's fixed id (5, 7, 6 or 8 here). A null id
            // highlights none of them.
            ExerciseCategoryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 8.dp),
                selected = enableFilters && selectedCategoryId == 5,
                label = stringResource(id = R.string.txt_strength_label),
                tint = tintColor,
                state = categoryButtonState(WorkoutExerciseType.STRENGTH, selectedCategoryId, showError),
                onClick = remember(onCategoryChange) { { onCategoryChange(WorkoutExerciseType.STRENGTH) } }
            )
            // Keying remember on onCategoryChange keeps each click lambda as the same object
            // across recompositions and rebuilds it only when a new callback is passed in.
            ExerciseCategoryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 16.dp),
                selected = enableFilters && selectedCategoryId == 7,
                label = stringResource(id = R.string.txt_mobility_label),
                tint = tintColor,
                state = categoryButtonState(WorkoutExerciseType.MOVILITY, selectedCategoryId, showError),
                onClick = remember(onCategoryChange) { { onCategoryChange(WorkoutExerciseType.MOVILITY) } }
            )
        }

        Row {
            // The cardio and swimming buttons pass showError || allowCardio as the third argument
            // to categoryButtonState, while strength and mobility pass only showError. So when
            // allowCardio is true, these two get the same input they would get under an error.
            ExerciseCategoryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 8.dp),
                selected = enableFilters && selectedCategoryId == 6,
                label = stringResource(id = R.string.txt_cardio_label),
                tint = tintColor,
                state = categoryButtonState(WorkoutExerciseType.CARDIO, selectedCategoryId, showError || allowCardio),
                onClick = remember(onCategoryChange) { { onCategoryChange(WorkoutExerciseType.CARDIO) } }
            )
            ExerciseCategoryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 16.dp),
                selected = enableFilters && selectedCategoryId == 8,
                label = stringResource(id = R.string.txt_swimming_label),
                tint = tintColor,
                state = categoryButtonState(WorkoutExerciseType.SWIMMING, selectedCategoryId, showError || allowCardio),
                onClick = remember(onCategoryChange) { { onCategoryChange(WorkoutExerciseType.SWIMMING) } }
            )
        }

        Column {
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.txt_result_label),
                style = ShopUiHelper.headlineTextStyleH5Gray()
            )
            SectionDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 8.dp)
            )
            // This text appears only while showError is true, the same flag that disables the
            // search field above.
            if (showError) {
                Text(
                    modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 0.dp),
                    text = stringResource(R.string.txt_password_update_error_message_2),
                    style = ShopUiHelper.errorTextStyle()
                )
            }
        }
    }
}
