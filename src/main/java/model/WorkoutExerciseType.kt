package model

/** The kinds of exercise of the bank, by the id the server gives them. */
enum class WorkoutExerciseType(val value: Int) {
    STRENGTH(5), CARDIO(6), MOVILITY(7), SWIMMING(8)
}
