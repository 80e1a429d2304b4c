package app.dialog

/** What a result dialog tells: its title, subtitle and body, and its button. */
data class ResultModalData(
    val title: String,
    val body: String,
    val subtitle: String,
    val confirmText: String,
    val onConfirm: () -> Unit
)
