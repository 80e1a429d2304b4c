package menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The button that opens a row's menu. */
fun menuIcon(): ImageVector = Icons.Filled.MoreVert
