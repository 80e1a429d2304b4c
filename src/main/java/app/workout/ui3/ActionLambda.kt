package app.workout.ui3

/**
 * Wrapper lambda for a Function0<Unit> that calls the provided action.
 */
class ActionLambda(
    private val action: Function0<Unit>
) : Function0<Unit> {
    /**
     * Delegates directly to the wrapped action, adding no extra behaviour.
     */
    override fun invoke() {
        action()
    }
}
