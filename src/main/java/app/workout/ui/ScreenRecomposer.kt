package app.workout.ui

import androidx.compose.runtime.Composable

// Лямбда повторной композиции для NoSavedWorkouts
fun ScreenRecomposer(): @Composable () -> Unit {
    // Each call returns a new lambda that renders NoSavedWorkouts with no arguments.
    return {
        NoSavedWorkouts()
    }
}
