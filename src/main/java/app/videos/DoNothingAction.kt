/*
 * Zero-argument callback that ignores every call, used where a handler is required.
 */
package app.videos

internal object DoNothingAction : () -> Unit {
    override fun invoke() {}
}
