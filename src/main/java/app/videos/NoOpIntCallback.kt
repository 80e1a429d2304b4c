/*
 * Takes an Int and discards it, so tab clicks have no effect.
 */
package app.videos

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(i: Int) {}
}
