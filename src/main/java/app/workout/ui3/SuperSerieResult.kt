package app.workout.ui3

/** What the super-series dialog saves: the name, the rounds ([laps]) and the rest time in seconds. */
data class SuperSerieResult(val name: String?, val laps: Int, val restTime: Int)
