/*
 * Packs every argument of SuperSerieDialogs.EditSuperSerieScreen into one object, so the screen
 * can be passed around as a plain () -> Unit lambda. Each stored field is forwarded unchanged
 * under the same parameter name, and nothing is computed or checked here. Limits, enabled state,
 * timing and callbacks all come from whoever builds the wrapper.
 */
package app.workout.ui3

private class EditIntervalsContentWrapper(
    private val onBackClick: () -> Unit,
    private val minValue: Int,
    private val maxValue: Int,
    private val label: String,
    private val enabled: Boolean,
    private val timeoutMillis: Long,
    private val durationMillis: Long,
    private val onValueChange: (String) -> Unit,
    private val onCloseClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onConfirmClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        SuperSerieDialogs.EditSuperSerieScreen(
            onBackClick = onBackClick,
            minValue = minValue,
            maxValue = maxValue,
            label = label,
            enabled = enabled,
            timeoutMillis = timeoutMillis,
            durationMillis = durationMillis,
            onValueChange = onValueChange,
            onCloseClick = onCloseClick,
            onSaveClick = onSaveClick,
            onConfirmClick = onConfirmClick
        )
    }
}
