package indicators

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of a row that can't be used. */
fun disabledIcon(): ImageVector = Icons.Filled.Lock
