package app.workout.ui3

private class OnDismissHandler(
    private val keyboardController: androidx.compose.ui.platform.j2_2?,
    private val sheetState: x0.i_2
) : (d0.m0_2) -> Unit {
    /**
     * When keyboardController is null, only the sheetState call runs.
     */
    override fun invoke(dropDownState: d0.m0_2) {
        keyboardController?.a()
        sheetState.b(true)
    }
}
