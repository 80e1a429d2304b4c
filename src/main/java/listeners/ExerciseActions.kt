package listeners

/** What the training sessions list tells its screen. */
interface ExerciseActions {
    /** The session at this position of the routine was tapped. */
    fun onSessionClick(position: Int)

    fun onClose()
}
