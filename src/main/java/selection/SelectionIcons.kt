package selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of a chosen row. */
fun checkedIcon(): ImageVector = Icons.Filled.CheckCircle

/** The mark of a row that can be chosen. */
fun uncheckedIcon(): ImageVector = Icons.Outlined.CheckCircle
