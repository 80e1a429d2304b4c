/*
 * Renders the contact at a given lazy-list index as a padded ContactItem. Its image and title come
 * from the contact's type, and a tap is sent through ContactClickAction with that contact.
 */
package app.centertab

import com.zalnerix.common.entities.api.CenterContactData

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ContactItem

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class ContactItemContent(
    private val contacts: List<CenterContactData>,
    private val onContactClick: (CenterContactData) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within contacts, or the lookup throws.
        val contact = contacts[index]
        val modifier = Modifier.padding(horizontal = 32.dp)
        val imagePainter = painterResource(contact.typeContact.resourceImage)
        val titleRes = contact.typeContact.resourceString
        // resourceString is converted with toInt before the lookup; when it is null, no string
        // resource is read.
        val titleResolved = titleRes?.let { stringResource(it.toInt()) }
        // The title falls back from the resolved resource string to the contact's name, then to an
        // empty string.
        val title = titleResolved ?: contact.name ?: ""
        ContactItem(
            modifier = modifier,
            image = imagePainter,
            title = title,
            onClick = ContactClickAction(onContactClick, contact)
        )
    }
}
