/*
 * A no-argument function object that forwards each call to owner.onClickNavToHistorical().
 */
package app.resttime

class InvokeSecondActionLambda(
    private val owner: ToolbarExerciseConfig
) : Function0<Unit> {
    override fun invoke() {
        owner.onClickNavToHistorical()
    }
}
