package trainingcallbacks

/** What a routine's list tells its screen: the header's back and a tap on a session. */
interface ExerciseActions {
    fun goBack()

    /** [index] is the session's index in the routine. */
    fun goToRoutineSession(index: Int)
}
