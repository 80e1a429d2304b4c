/*
 * Zero-argument handler whose invoke does nothing, used by the disabled validate button.
 */
package app.videos

internal object DoNothingCallback : () -> Unit {
    override fun invoke() {}
}
