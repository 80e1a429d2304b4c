/*
 * A string callback that does nothing; INSTANCE is one shared object.
 */
package app.workout.ui3

class NoOpStringCallback : (String) -> Unit {

    companion object {
        val INSTANCE: NoOpStringCallback = NoOpStringCallback()
    }

    override fun invoke(value: String) {
    }
}
