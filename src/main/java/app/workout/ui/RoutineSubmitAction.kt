/*
 * Submits the routine's id, turned into a string, with its title; invoking it while the title is
 * null throws NullPointerException.
 */
package app.workout.ui

import app.exercise.ExerciseDetailState

class RoutineSubmitAction(
    private val onSubmit: (idExercise: String, title: String) -> Unit,
    private val routine: ExerciseDetailState,
) : () -> Unit {
    override fun invoke() {
        onSubmit(routine.idExercise.toString(), routine.title!!)
    }
}
