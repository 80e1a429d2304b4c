package com.zalnerix.common.entities.uimodel.commons

/**
 * What an information dialog shows: its title, subtitle, message and button text, and what the
 * button runs besides closing it.
 */
class InfoDataModel(
    var title: String? = null,
    var subtitle: String? = null,
    var message: String? = null,
    var textButton: String? = null,
    var listener: Listener? = null
) {
    /** Told when the dialog's button is tapped. */
    interface Listener {
        fun onAccept()
    }
}
