package app.workout.ui

import app.sport.SportType

/**
 * Click handler that always reports SportType.SWIMMING.
 */
class SwimmingSelectAction(
    private val onSportSelected: (SportType) -> Unit
) : () -> Unit {
    override fun invoke() {
        this.onSportSelected(SportType.SWIMMING)
    }
}
