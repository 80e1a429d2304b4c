/*
 * Captures a room id so a no-argument callback passes it to the listener.
 */
package ui.call

class CancelCallAction(
    private val roomId: String,
    private val listener : (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        listener(roomId)
    }
}
