/*
 * Renders a padded rest-time section inside a lazy-list row. It passes in the current duration and
 * routes the section's callbacks back into shared Compose state: opening writes the visible flag,
 * and option changes go through RestTimeOptionChange together with the presentation callback.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resttime.RestTimeSection
import app.shop.ui.MutableDuration
import app.shop.ui.TimeValue

class ToggleItemContent(
    private val changed: Int,
    private val color: Long,
    private val visibleState: MutableState<Boolean>,
    private val selectedOption: MutableState<MutableDuration>,
    private val presentation: (TimeValue) -> Unit,
    private val isEnabled: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Reading the state value here subscribes this composable, so a new duration
            // recomposes the section.
            val value = selectedOption.value
            // The section starts open exactly when isEnabled is false.
            val startAtOpen = !isEnabled


            RestTimeSection(
                selectedOption = value,
                startAtOpen = startAtOpen,
                demo = color,
                onOpenClick = remember(visibleState) {
                    { visibleState.value = it }
                },
                onOptionChange = remember(selectedOption, presentation) {
                    // This is remembered against both captured objects, so the handler is rebuilt
                    // only when the state holder or the presentation callback instance changes.
                    RestTimeOptionChange(selectedOption, presentation)
                }
            )
        }
    }
}
