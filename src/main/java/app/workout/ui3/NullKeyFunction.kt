/*
 * A key function that returns null for every item; INSTANCE holds one shared object.
 */
package app.workout.ui3

class NullKeyFunction : Function1<Any?, Any?> {

    companion object {
        val INSTANCE = NullKeyFunction()
    }

    override fun invoke(item: Any?): Any? = null
}
