package app.training

import com.zalnerix.common.entities.api.training.Exercise

/** Told when an exercise card's "show details" is tapped. */
fun interface ExerciseItemListener {
    operator fun invoke(exercise: Exercise)
}
