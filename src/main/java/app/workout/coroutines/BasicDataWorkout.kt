/*
 * A plain holder of a workout's name, id, optional description and image, and a mutable favourite
 * flag.
 */
package app.workout.coroutines

data class BasicDataWorkout(
    val name: String = "",
    val workoutId: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    var isFavorite: Boolean = false
)
