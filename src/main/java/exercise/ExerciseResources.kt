package exercise

/** The pictures of the exercises' muscle groups, by group id. */
object ExerciseResources {
    /** No group has a picture of its own yet: every group shows the whole body. */
    val muscleGroupDrawables: Map<Int, Int> = emptyMap()
}
