package actions

/** What an exercise's row tells its screen when the exercise is tapped. */
interface ExerciseActions {
    fun onExerciseClicked()
}
