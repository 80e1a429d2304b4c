/*
 * Ignores every string it receives; INSTANCE provides one shared object.
 */
package app.workout.ui3

class NoOpStringCallbackIdle : (String) -> Unit {
    companion object {
        val INSTANCE: NoOpStringCallbackIdle = NoOpStringCallbackIdle()
    }

    override fun invoke(value: String) {
    }
}
