/*
 * Binds one contact to the click callback, giving a no-argument handler that reports that contact.
 */
package app.centertab

import com.zalnerix.common.entities.api.CenterContactData

class ContactClickAction(
    private val onContactClick: (CenterContactData) -> Unit,
    private val contact: CenterContactData
) : () -> Unit {
    override fun invoke() {
        onContactClick(contact)
    }
}
