/*
 * Adapts an (Int) -> Unit callback to a no-argument lambda with a fixed index.
 */
package app.config

class IndexedCallback(
    @JvmField val index: Int,
    @JvmField val callback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
