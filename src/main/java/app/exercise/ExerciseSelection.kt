package app.exercise

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/** The bank's exercise that the member has just ticked. */
data class ExerciseSelection(val exercise: ExerciseBankItem)
