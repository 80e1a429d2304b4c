/*
 * Renders a TopAppBar whose title, back action and arrow tint all come from AppButtonParams.
 */
package components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.config.AppButtonParams
import com.proyecto.easyfitmx.R

/** A screen's toolbar: the back button and the title, as [params] give them. */
@Composable
fun toolbar(params: AppButtonParams) {
    // The back button runs params.action while isActive is true and params.onBackPressed
    // otherwise.
    TopAppBar(
        title = { Text(params.title) },
        navigationIcon = {
            IconButton(onClick = if (params.isActive) params.action else params.onBackPressed) {
                // The tint is chosen in order: startIconColor, then tintColor, then white when
                // tintWhite is set and gray otherwise. For example, with both colours null and
                // tintWhite true, the arrow is white.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left_header),
                    contentDescription = stringResource(R.string.txt_back),
                    tint = params.startIconColor ?: params.tintColor ?: if (params.tintWhite) Color.White else Color.Gray
                )
            }
        }
    )
}
