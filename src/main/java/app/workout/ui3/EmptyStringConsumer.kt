/*
 * A String callback that does nothing, with one shared instance.
 */
package app.workout.ui3

class EmptyStringConsumer : Function1<String, Unit> {

    override fun invoke(value: String) {

    }

    companion object {
        @JvmStatic
        val instance = EmptyStringConsumer()
    }

}
