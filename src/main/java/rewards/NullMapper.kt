/*
 * Maps any argument to null, so every index gets the same content type.
 */
package rewards

internal object NullMapper : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
