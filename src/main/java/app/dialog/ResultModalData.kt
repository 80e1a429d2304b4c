package app.dialog

/**
 * What a result dialog shows: the [title] in the level's colour, the [subtitle] in bold, the
 * [description] and the [info] below it, and up to three buttons (a null text leaves a button
 * out). [cancelable] lets a tap outside or back run [onDismissRequest]; [showCloseButton] adds a
 * close mark that runs [onClose].
 */
data class ResultModalData(
    val title: String = "",
    val subtitle: String? = null,
    val description: String? = null,
    val info: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val tertiaryButtonText: String? = null,
    val onPrimaryClick: () -> Unit = {},
    val onSecondaryClick: () -> Unit = {},
    val onTertiaryClick: () -> Unit = {},
    val showCloseButton: Boolean = false,
    val onClose: () -> Unit = {},
    val cancelable: Boolean = false,
    val onDismissRequest: () -> Unit = {},
) {
    /** The same dialog as the face ID screen builds it: a body and one confirm button. */
    constructor(title: String, body: String, subtitle: String, confirmText: String, onConfirm: () -> Unit) :
        this(title = title, subtitle = subtitle, description = body, primaryButtonText = confirmText, onPrimaryClick = onConfirm)

    /** The same dialog as the virtual class's error builds it: a tag above the title, and one button. */
    constructor(tag: String, title: String, body: String, description: String, buttonStartText: String, onClickBtnStart: () -> Unit) :
        this(title = tag, subtitle = title, description = body, info = description, primaryButtonText = buttonStartText, onPrimaryClick = onClickBtnStart)
}
