package app.workout.ui

import app.config.ButtonState
import model.WorkoutExerciseType

/** A kind's button in the exercise bank: off while [disabled], primary when it is the chosen kind. */
fun categoryButtonState(category: WorkoutExerciseType, selectedCategoryId: Int?, disabled: Boolean): ButtonState = when {
    disabled -> ButtonState.DISABLE
    category.value == selectedCategoryId -> ButtonState.PRIMARY
    else -> ButtonState.SECONDARY
}

/** Whether a kind of exercise is chosen, so that it can be cleared. */
fun isFilterActive(selectedCategoryId: Int?): Boolean = selectedCategoryId != null
