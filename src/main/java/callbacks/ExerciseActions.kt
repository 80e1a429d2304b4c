package callbacks

/** What an exercise's sheet tells its screen when it is closed. */
interface ExerciseActions {
    fun dismiss()
}
