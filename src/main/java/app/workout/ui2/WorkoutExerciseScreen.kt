/*
 * Builds the exercise detail screen as one lazy list, with a message dialog drawn after it. A
 * header always comes first; redeem mode then shows only redeem actions, while the normal mode
 * shows notes, title, tabs and the content of the selected tab. Tab 0 lists one item per series
 * followed by annotations and a footer, and tab 1 shows info items, each only when its field has
 * data. The showDialog state is shared by the series items and the annotations section, and the
 * dialog at the end reads and resets it.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.dialog.AppDialogs
import app.exercise.ExerciseDetailState
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType

@Composable
fun ExerciseScreen(
    onBackClick: () -> Unit,
    isRedeem: Boolean,
    color: Long,
    exerciseUi: ExerciseDetailState,
    settings: RegionalConfigurationDataSettings,
    onClickNavToHistorical: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared flag: series items and the annotations section receive it, and the dialog below is
    // shown while it is true.
    val showDialog = remember { mutableStateOf(false) }
    // True only for the EXERCISE_IN_SUPERSERIE type; it is passed on to the series rows.
    val isSuperSerie = exerciseUi.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    // Selected tab index, starting at 0; the tabs item writes it, and any value other than 0 or 1
    // leaves only the closing spacer after the tabs.
    val tabScreenSelected = remember { mutableStateOf(0) }

    LazyColumn(
        modifier = modifier
            .background(color = colorResource(id = R.color.white))
    ) {
        item {
            ExerciseHeaderItem(
                color = color,
                navigateBack = onBackClick,
                navigateToHistorical = onClickNavToHistorical
            ).Content()
        }

        // Redeem mode skips every other item, including both tabs and the closing spacer.
        if (isRedeem) { item { RedeemActions(color).Content() } }
        else {
            item { TechnicianNoteItem(exerciseUi) }
            item { TitleDescriptionItem(exerciseUi) }
            item {
                ExecutionTabsItem(
                    color = color,
                    selectedIndex = tabScreenSelected,
                    flags = 0
                ).invoke(this)
            }
            item { WorkoutSpacerComposables.SmallSpacerItem.invoke(this) }

            // Changing the tab index recomposes the list, so the items of one tab replace those of
            // the other.
            when (tabScreenSelected.value) {
                0 -> {
                    // One row per series; with an empty series list no rows appear, but the
                    // annotations and footer still do.
                    items(
                        count = exerciseUi.series.size,
                        itemContent = SeriesListItem(exerciseUi.series, isSuperSerie, color, showDialog, settings)
                    )

                    item {
                        AnnotationsSection(exerciseUi, color, showDialog).Content()
                    }

                    item {
                        ExerciseFooterItem(exerciseUi).Content()
                    }
                }

                1 -> {
                    // Información del ejercicio
                    if (!exerciseUi.description.isNullOrBlank()) {
                        item {
                            ObservationTextItem(
                                data = exerciseUi
                            ).invoke(this)
                        }
                    }
                    if (!exerciseUi.observationMember.isNullOrBlank()) {
                        item {
                            WorkoutInfoSection(exerciseUi).invoke(this)
                        }
                    }

                    // Any idMuscleGroup other than -1 shows the muscle group item.
                    if (exerciseUi.idMuscleGroup != -1) {
                        item {
                            ExerciseDetailMuscleGroupItem(exerciseUi)
                        }
                    }

                    // Descripción del ejercicio (si hay disponible información)
                    if (!exerciseUi.muscleGroupSet.isNullOrBlank() && !exerciseUi.muscleGroup.isNullOrBlank()) {
                        item {
                            ExerciseDescriptionItem(exerciseUi).invoke(this)
                        }
                    }

                }
            }
            // Closes both tabs with the same large spacer, only outside redeem mode.
            item { WorkoutSpacerComposables.LargeSpacerItem.invoke(this) }
        }
    }

    // Drawn outside the list so it does not scroll with it; dismissing flips the flag, and since
    // the dialog only shows while the flag is true, this sets it back to false.
    AppDialogs.MessageDialog(
        showDialog = showDialog.value,
        titleDialog = stringResource(id = R.string.txt_must_workout_assigned),
        buttonText = stringResource(id = R.string.txt_ok),
        color,
        onClickDismiss = { showDialog.value = !showDialog.value }
    )
}
