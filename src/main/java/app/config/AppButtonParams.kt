package app.config

import androidx.compose.ui.graphics.Color

/**
 * What a screen's toolbar shows: the title and the back button, whose tap runs [onBackPressed],
 * or [action] while [isActive]; the button is white with [tintWhite], else [startIconColor] or
 * [tintColor]. A tab row's back arrow shows while [enabled], in [intColorBack], and runs
 * [onClickBack].
 */
data class AppButtonParams(
    val title: String = "",
    val tintWhite: Boolean = false,
    val onBackPressed: () -> Unit = {},
    val startIconColor: Color? = null,
    val isActive: Boolean = false,
    val action: () -> Unit = {},
    val tintColor: Color? = null,
    val enabled: Boolean = false,
    val onClickBack: () -> Unit = {},
    val intColorBack: Color? = null
)
