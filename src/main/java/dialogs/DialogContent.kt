package dialogs

import utils.MathUtils

/** What an information dialog shows: its title, its text, its button, in [color]. */
class DialogContent(
    val title: String,
    val text: String,
    val button: String,
    val deviceUtils: MathUtils,
    val color: Int
)
