package app.workout.ui3

/**
 * The super-series dialog: whether it shows, the super-series it edits (by [order]) and the name,
 * rounds and rest time in seconds it opens with.
 */
data class DialogState(
    val showDialog: Boolean = false,
    val order: Int = -1,
    val name: String? = null,
    val rounds: Int = 0,
    val restTime: Int = 0
)
