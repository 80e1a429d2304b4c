/*
 * A (String) -> Unit that discards its argument; FilterDropdown passes it so typed edits are
 * dropped.
 */
package app.resttime

class EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {

    }
}
