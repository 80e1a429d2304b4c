package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R

// The same styles as app.shop.ui.ShopUiHelper's (not in the build yet), in the app's default font.

/** Headline level 4 (H4) typography. */
@Composable
fun headlineTextStyleH4(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_H4).value.sp,
    letterSpacing = 0.25f.sp
)

/** Headline level 4 (H4) typography with gray color. */
@Composable
fun headlineTextStyleH4Gray(): TextStyle =
    headlineTextStyleH4().copy(color = colorResource(R.color.text_gray_1))

/** Base title typography; the color is applied separately. */
@Composable
fun titleTextStyleBase(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.text_body_1_size).value.sp,
    letterSpacing = 0.5.sp
)

/** Price typography. */
@Composable
fun priceTextStyleBase(): TextStyle = TextStyle(
    fontSize = 12.sp,
    letterSpacing = 0.4f.sp
)
