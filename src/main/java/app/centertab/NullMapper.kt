/*
 * Always yields null for any input; reuse the companion's single instance.
 */
package app.centertab

class NullMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        val instance = NullMapper()
    }
}
