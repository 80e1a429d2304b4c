package callbacks

/** What an exercise's footer tells its screen: the execution picked and the observation typed. */
interface ExerciseListener {
    fun onExecutionSelected(id: Int)

    /** The observation once typing has paused; null when there is no text. */
    fun onSearch(text: String?)
}
