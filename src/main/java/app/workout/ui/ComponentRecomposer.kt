package app.workout.ui

import androidx.compose.runtime.Composable

// Лямбда повторной композиции для Component
fun ComponentRecomposer(): @Composable () -> Unit {
    // Each call returns a new lambda that renders Component with no arguments.
    return {
        Component()
    }
}
