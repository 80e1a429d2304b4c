package exerciseactions

/** Told when the placeholder row of an exercise list is tapped. */
interface ExerciseListener {
    fun onClick()
}
